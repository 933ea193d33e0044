package com.welsavex.base;

import com.welsavex.textwidget.activity.EditorActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Applies a SliderPanelDialog value to the editor's widget by the panel's setting: 1 letter
 * spacing, 2 line height, 3 opacity (which also lights the opacity icon); the preview redraws.
 */
public final class SliderValueConsumer implements Consumer<Object> {

    private final SliderPanelDialog dialog;

    public SliderValueConsumer(SliderPanelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object value) {
        // A dialog over another activity, or one with no activity, leaves the widget unchanged.
        if (!(dialog.getActivity() instanceof EditorActivity)) {
            return;
        }
        EditorActivity activity = (EditorActivity) dialog.getActivity();
        TextStyle widget = activity.data.widget;
        float v = ((Number) value).floatValue();
        switch (dialog.panelData.type) {
            case 1:
                widget.textSpacing = v;
                break;
            case 2:
                widget.lineHeight = v;
                break;
            case 3:
                // Opacity is stored rounded to an int, so 200.5 becomes 201. Only 255 counts as
                // fully opaque and leaves the icon unlit.
                widget.opacity = Math.round(v);
                EditorActivity.setRectMenuIcon(activity.binding.opacityIv, widget.opacity < 255);
                break;
            default:
                // An unknown type changes nothing and skips the redraw.
                return;
        }
        activity.binding.widgetView.requestLayout();
        activity.binding.widgetView.invalidate();
    }
}
