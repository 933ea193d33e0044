package com.welsavex.base;

import android.graphics.Color;

/**
 * Colour helpers of the renderer.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The first colour of a skin's text colours, or white when it has none. */
    public static int getPrimaryColor(int[] colors) {
        // An empty array gives white instead of throwing.
        return colors.length > 0 ? colors[0] : Color.WHITE;
    }
}
