package com.welsavex.base;

/**
 * The renderer's spacing: text padding, the border width and the room each decoration takes.
 */
public final class Dimens {

    /**
     * All zero: the text gets no extra room for styles matched by no rule below.
     */
    public static final DecorInsets defaultInsets = new DecorInsets(0, 0, 0, 0);
    /**
     * Converted once, when the class loads; later density changes are not picked up.
     */
    public static final float horizontalPadding = AndroidUtils.dpToPxFloat(12);
    public static final float verticalPadding = AndroidUtils.dpToPxFloat(8);
    public static final float borderWidth = AndroidUtils.dpToPxFloat(6);

    private Dimens() {
    }

    /**
     * The bars of AppUtils.drawIndicator: 24 dp on both sides for the _H and _V dot, heart, star
     * and film bars, 8 dp for the colour bars, the status-bar height on top for the bar styles.
     */
    public static DecorInsets getInsets(IndicatorStyle style) {
        String name = style.name();
        float bar = AndroidUtils.dpToPxFloat(24);
        // Tested before the _H/_V rules, so colour bars get 8 dp rather than 24.
        if (name.startsWith("COLOR_BAR")) {
            bar = AndroidUtils.dpToPxFloat(8);
        }
        // && binds tighter than ||, so only COLOR_BAR needs the _H suffix. COLOR_BAR_1_H gives 8
        // dp at top and bottom.
        if (name.startsWith("DOTS_H") || name.startsWith("HEART_H") || name.startsWith("STAR_H")
            || name.startsWith("FILM_H") || name.startsWith("COLOR_BAR") && name.endsWith("_H")) {
            return new DecorInsets(0, bar, 0, bar);
        }
        if (name.startsWith("DOTS_V") || name.startsWith("HEART_V") || name.startsWith("STAR_V")
            || name.startsWith("FILM_V") || name.startsWith("COLOR_BAR") && name.endsWith("_V")) {
            return new DecorInsets(bar, 0, bar, 0);
        }
        // These take room only on top, as high as the 28 dp DotColorPair bar.
        if (name.startsWith("TRAFFIC_LIGHT") || name.startsWith("CIRCLE_X3")
            || name.startsWith("TRIANGLE_CIRCLE_SQUARE") || name.startsWith("LINE_SQUARE_X")
            || style == IndicatorStyle.X) {
            return new DecorInsets(0, DotColorPair.getBarHeight(), 0, 0);
        }
        // Reached by NONE, TRIANGLE_X4, the CIRCLE_*_4_1 styles and DOUBLE_QUOTES.
        return defaultInsets;
    }
}
