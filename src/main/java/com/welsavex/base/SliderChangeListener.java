package com.welsavex.base;

import com.google.android.material.slider.Slider;
import com.welsavex.textwidget.activity.EditorActivity;

/**
 * Follows a slider: kind 0 is the editor's size slider, which sets the text size and lays the
 * preview out again when the user moves it; kind 1 is SliderPanelDialog's slider, whose values go
 * to its timerSource.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {

    public final int kind;
    private final Object owner;

    public SliderChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (kind == 0) {
            // Values set in code, such as the starting value, are ignored so they do not write
            // back into the widget.
            if (!fromUser) {
                return;
            }
            EditorActivity activity = (EditorActivity) owner;
            activity.data.widget.textSize = value;
            // Text size changes the preview's measured size, so a layout pass is needed. Kind 1
            // passes on every value, whether set in code or by the user.
            activity.binding.widgetView.requestLayout();
        } else {
            ((SliderPanelDialog) owner).timerSource.onNext(value);
        }
    }
}
