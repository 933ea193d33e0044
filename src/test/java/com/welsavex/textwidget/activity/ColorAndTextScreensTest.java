/*
 * Drives the editor's two child screens through Robolectric. The editor is clicked, the request
 * intent it starts is captured, and the colour or text screen is built from that same intent. The
 * child screen is then edited through its real views and dialogs, and its result intent is handed
 * back with receiveResult. Each test checks the editor's TextStyle afterwards, so keep that order:
 * click, capture, build, act, deliver.
 */
package com.welsavex.textwidget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welsavex.arttextwidget.R;
import com.welsavex.base.ColorData;
import com.welsavex.base.Skin;
import com.welsavex.base.TextStyle;
import com.welsavex.emojilib.EmojiActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorAndTextScreensTest {

    /**
     * Builds a fully set up EditorActivity whose "widget" extra is a new TextStyle holding the
     * given text, with the other constructor arguments fixed at -0x2, 0 and 0L. The editor reads
     * this extra at creation, so it must be in the intent before setup runs.
     */
    private static EditorActivity editor(String text) {
        return Robolectric.buildActivity(EditorActivity.class,
            new Intent().putExtra("widget", new TextStyle(text, -0x2, 0, 0L))).setup().get();
    }

    /**
     * Depth-first walk that appends every SeekBar under view to found, in layout order. pick
     * relies on that order being alpha, red, green, blue.
     */
    private static void seekBars(View view, List<SeekBar> found) {
        if (view instanceof SeekBar) {
            found.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                seekBars(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Picks a colour in the picker that the button opens. */
    private static void pick(View button, int color) {
        // The picker is read back as the most recently shown dialog, so no other dialog may open
        // between the click and getLatestDialog.
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<SeekBar> bars = new ArrayList<>();
        seekBars(dialog.getWindow().getDecorView(), bars);
        // Splits the colour into ARGB channels: 0xFFFF0000 gives {255, 255, 0, 0}. Bar i receives
        // channel i, so the picker must hold at least four bars in A, R, G, B order or bars.get
        // would throw.
        int[] channels = {Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 4; i++) {
            bars.get(i).setProgress(channels[i]);
        }
        // Confirming applies the colour, and idling the main looper runs any posted work so the
        // sample view is updated before the caller asserts.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void colourScreenEditsTheCustomSkinThatTheEditorThenUses() {
        EditorActivity editor = editor("Colours");
        // Clicking the colour view must start ColorEditActivity for a result. The captured intent
        // is reused both to build that screen and to route its result back.
        editor.binding.colorPickerView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ColorEditActivity.class.getName(), request.intent.getComponent().getClassName());

        ActivityController<ColorEditActivity> controller = Robolectric.buildActivity(ColorEditActivity.class, request.intent).setup();
        ColorEditActivity colors = controller.get();
        TextView sample = (TextView) colors.binding.textView;
        // Before any edit, the sample shows white text on black for this skin.
        assertEquals(Color.BLACK, ((ColorDrawable) sample.getBackground()).getColor());
        assertEquals(Color.WHITE, sample.getCurrentTextColor());

        pick(colors.binding.fgColorBtn, 0xFFFF0000);
        assertEquals(0xFFFF0000, sample.getCurrentTextColor());
        pick(colors.binding.bgColorBtn, 0xFF00FF00);
        assertEquals(0xFF00FF00, ((ColorDrawable) sample.getBackground()).getColor());
        // recreate destroys and rebuilds the screen, so reading colorData afterwards shows the
        // background choice survives a configuration change.
        colors = controller.recreate().get();
        assertEquals(0xFF00FF00, colors.colorData.backgroundColor);

        // Save must set RESULT_OK, and its result intent is then delivered to the editor as though
        // the colour screen had returned.
        colors.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertEquals(Activity.RESULT_OK, shadowOf(colors).getResultCode());
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(colors).getResultIntent());
        TextStyle widget = editor.data.widget;
        // Custom colours move the widget to skin id Integer.MIN_VALUE and store both colours. They
        // also check the first skin in the list and make findSkin report the new background.
        assertEquals(Integer.MIN_VALUE, widget.skinId);
        assertEquals(0xFF00FF00, widget.customBgColor);
        assertEquals(0xFFFF0000, widget.customFgColor);
        assertTrue(((Skin) editor.data.skins.get(0)).isChecked);
        assertEquals(0xFF00FF00, widget.findSkin().bgColor);

        // A later cancelled result with no data must leave the saved custom colours untouched.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0xFF00FF00, widget.customBgColor);
    }

    @Test
    public void textScreenReturnsTheTypedTextWithAnEmoji() {
        EditorActivity editor = editor("Old");
        // Tapping the preview opens the text screen with the current text under the "DATA" extra,
        // and that screen shows it in its edit field.
        editor.binding.widgetView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals("Old", request.intent.getStringExtra("DATA"));

        EmojiActivity text = Robolectric.buildActivity(EmojiActivity.class, request.intent).setup().get();
        assertEquals("Old", text.binding.textEt.getText().toString());
        text.binding.textEt.setText("New ");
        // The cursor goes after the four characters of "New ", so the emoji is appended at the end
        // rather than inserted at position 0.
        text.binding.textEt.setSelection(4);
        text.binding.emojiBtn.performClick();
        assertTrue(text.isPanelVisible());
        GridView panel = text.binding.emojiPanel;
        // Clicking the first cell of the emoji panel inserts that cell's emoji at the cursor.
        panel.performItemClick(null, 0, 0);
        text.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        assertEquals("New \ud83d\udc53", shadowOf(text).getResultIntent().getStringExtra("DATA"));

        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        assertEquals("New \ud83d\udc53", editor.data.widget.text);
        // isLayoutRequested shows the editor asked the preview to measure and lay out again for
        // the longer text.
        assertTrue(editor.binding.widgetView.isLayoutRequested());
    }

    @Test
    public void backFromTheTextScreenKeepsTheText() {
        EditorActivity editor = editor("Kept");
        editor.binding.widgetView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        EmojiActivity text = Robolectric.buildActivity(EmojiActivity.class, request.intent).setup().get();
        text.binding.textEt.setText("Dropped");
        text.binding.emojiBtn.performClick();
        // With the emoji panel open, the first back press only hides the panel and keeps the
        // screen. The second press finishes it.
        text.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(!text.isPanelVisible() && !text.isFinishing());
        text.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(text.isFinishing());
        // Whatever result code and data the screen left are passed through, and the editor must
        // still hold its old text.
        shadowOf(editor).receiveResult(request.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        assertEquals("Kept", editor.data.widget.text);
    }
}
