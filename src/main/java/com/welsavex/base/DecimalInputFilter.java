package com.welsavex.base;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a text field take only a decimal number: digits and one separator, a point or the
 * locale's comma, with at most two decimals.
 */
public final class DecimalInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The check runs on the whole text as it would be after the edit, not on the inserted
        // piece alone.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
            + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit and "" rejects it: "12." passes, "1.234" does not.
        return result.matches("\\d*([.,]\\d{0,2})?") ? null : "";
    }
}
