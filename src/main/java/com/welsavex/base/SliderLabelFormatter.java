/*
 * Formats the value label of SliderPanelDialog's slider, reading the dialog's panel type on every
 * call.
 */
package com.welsavex.base;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;

/**
 * The label over SliderPanelDialog's slider: whole numbers for opacity, two decimals otherwise.
 */
public final class SliderLabelFormatter implements LabelFormatter {

    private final SliderPanelDialog dialog;

    public SliderLabelFormatter(SliderPanelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public String getFormattedValue(float value) {
        // Type 3 rounds to a whole number, so 127.6 shows as "128"; any other type shows two
        // decimals in the default locale, so 1.5 shows as "1.50", or "1,50" where a comma is the
        // decimal mark.
        if (dialog.panelData.type == 3) {
            return String.valueOf(Math.round(value));
        }
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
