package com.welsavex.base;

/**
 * Fill and outline colours of the three window-button dots that the bar decorations draw (red,
 * yellow, green), and the height of that bar.
 */
public final class DotColorPair {

    /**
     * Order is red, yellow, green; colours are ARGB with full alpha, fill first, then the darker
     * outline.
     */
    public static final DotColorPair[] pairs = {
        new DotColorPair(0xFFFF5F57, 0xFFE0443E),
        new DotColorPair(0xFFFEBC2E, 0xFFDEA123),
        new DotColorPair(0xFF28C840, 0xFF1AAB29)
    };

    public final int fillColor;
    public final int strokeColor;

    public DotColorPair(int fillColor, int strokeColor) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    public static float getBarHeight() {
        // Recomputed on each call from the current density: 28 dp.
        return AndroidUtils.dpToPxFloat(28);
    }
}
