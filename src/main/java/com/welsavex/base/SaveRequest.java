package com.welsavex.base;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.welsavex.textwidget.activity.EditorActivity;

/**
 * The editor's presenter: it holds the editor's data and the launchers of the colour and text
 * screens, and decides what may be deleted.
 */
public final class SaveRequest extends BasePresenter {

    public final EditorView view;
    public final EditorData data;
    public final ActivityResultLauncher colorLauncher;
    public final ActivityResultLauncher emojiLauncher;

    /**
     * Both launchers are registered here, so the presenter must be built before the activity is
     * started, or registration throws.
     */
    public SaveRequest(EditorView view, EditorData data) {
        super((BaseActivity) view);
        this.view = view;
        this.data = data;
        // The view must be an EditorActivity, or this cast fails.
        EditorActivity editor = (EditorActivity) view;
        this.colorLauncher = editor.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ColorResultCallback(editor));
        this.emojiLauncher = editor.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new EditorCallbacks(editor, 0));
    }

    /** A stored widget may be deleted once it is no longer placed on the home screen. */
    public boolean canDelete(int widgetId) {
        // A null list of placed ids counts as nothing placed, so deletion is allowed.
        int[] placed = WidgetHelper.getAppWidgetIds(activity);
        if (placed != null) {
            for (int id : placed) {
                if (id == widgetId) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Every field as text, since TextStyle's equals looks only at the id. */
    public static String snapshotOf(TextStyle widget) {
        return widget.toString();
    }
}
