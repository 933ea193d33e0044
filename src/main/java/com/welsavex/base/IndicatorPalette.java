/*
 * Fixed ARGB colour tables, all fully opaque: bar1Colors holds four colours, bar2Colors five and
 * triangleColors four.
 */
package com.welsavex.base;

/**
 * Colours of the colour-bar and corner-triangle decorations.
 */
public final class IndicatorPalette {

    public static final int[] bar1Colors = {0xFFD0011B, 0xFFF6A623, 0xFFF8E81C, 0xFF7ED321};
    public static final int[] bar2Colors = {0xFF4A90E2, 0xFF50E3C2, 0xFFB8E986, 0xFFBD0FE1, 0xFFF5A623};
    public static final int[] triangleColors = {0xFFD0011B, 0xFF4A90E2, 0xFF7ED321, 0xFFF8E81C};

    private IndicatorPalette() {
    }
}
