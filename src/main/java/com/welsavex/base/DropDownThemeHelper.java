/*
 * Sets an adapter's drop-down theme only when it differs, comparing with Objects.equals so a null
 * theme on either side is handled.
 */
package com.welsavex.base;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import java.util.Objects;

public abstract class DropDownThemeHelper {
    public static void applyDropDownTheme(ThemedSpinnerAdapter adapter, Resources.Theme theme) {
        if (!Objects.equals(adapter.getDropDownViewTheme(), theme)) {
            adapter.setDropDownViewTheme(theme);
        }
    }
}
