package com.welsavex.base;

import com.welsavex.textwidget.activity.ColorEditActivity;

/**
 * Writes a picked colour into the colour screen's data and repaints its sample: kind 0 the text
 * colour, kind 1 the background.
 */
public final class ColorPickerListener implements ColorPickerDialog.Listener {

    private final ColorEditActivity activity;
    public final int kind;

    public ColorPickerListener(ColorEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onColorPicked(int color) {
        // Kind 0 sets the text colour; any other kind sets the background.
        if (kind == 0) {
            // Both the data and the sample view change, so the preview matches what the screen
            // returns.
            activity.colorData.textColor = color;
            ((android.widget.TextView) activity.binding.textView).setTextColor(color);
        } else {
            activity.colorData.backgroundColor = color;
            ((android.widget.TextView) activity.binding.textView).setBackgroundColor(color);
        }
    }
}
