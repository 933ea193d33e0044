package com.welsavex.base;

import android.content.DialogInterface;
import android.widget.EditText;

import com.welsavex.textwidget.activity.EditorActivity;

/**
 * The size dialog's OK: the number typed (a decimal point or comma) becomes the text size, within
 * the size slider's range; the slider and the preview follow.
 */
public final class EditorDialogListener implements DialogInterface.OnClickListener {

    private final EditText input;
    public final int kind;
    private final EditorActivity activity;

    public EditorDialogListener(EditText input, int kind, EditorActivity activity) {
        this.input = input;
        this.kind = kind;
        this.activity = activity;
    }

    /** The typed size, or null when it is no number. */
    public static Float parse(String text) {
        try {
            // Trims spaces and treats a comma as the decimal point: " 12,5 " gives 12.5.
            return Float.parseFloat(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Float size = parse(input.getText().toString());
        // Not a number: the dialog closes and nothing changes.
        if (size == null) {
            return;
        }
        EditorBinding binding = activity.binding;
        // Clamped into the slider's range so setValue gets an allowed value. With a range of 10 to
        // 60, 100 becomes 60 and 4 becomes 10.
        float value = Math.max(binding.textSizeSlider.getValueFrom(), Math.min(binding.textSizeSlider.getValueTo(), size));
        activity.data.widget.textSize = value;
        binding.textSizeSlider.setValue(value);
        // Text size changes the measured size, so a new layout is needed, not just a redraw.
        binding.widgetView.requestLayout();
    }
}
