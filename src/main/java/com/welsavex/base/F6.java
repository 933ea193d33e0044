package com.welsavex.base;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;

/**
 * The label over SliderPanelDialog's slider: whole numbers for opacity, two decimals otherwise.
 */
public final class F6 implements LabelFormatter {

    public final int kind;
    private final SliderPanelDialog dialog;

    public F6(int kind, SliderPanelDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public String getFormattedValue(float value) {
        if (dialog.panelData.b == 3) {
            return String.valueOf(Math.round(value));
        }
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
