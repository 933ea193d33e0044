/*
 * Each constant carries a numeric id and a pro flag; the ids run 0 to 59 in declaration order and
 * so equal ordinal() for now, but getId is the value to use.
 */
package com.welsavex.base;

/**
 * The widget decorations that AppUtils.drawIndicator draws, and NONE. The id is what a widget
 * stores as its decorId; the ones after the first row are for paying users.
 */
public enum IndicatorStyle {
    /**
     * Names carry behaviour: Dimens.getInsets picks room by name prefix and suffix, and EditorData
     * parcels decorations by name(), so renaming a constant changes its insets and breaks
     * restoring saved state.
     */
    NONE(0, false),
    /**
     * Only NONE and the four DOTS_H styles are free; every other constant is pro.
     */
    DOTS_H_W(1, false), DOTS_H_T(2, false), DOTS_H_T2(3, false), DOTS_H_B(4, false),
    DOTS_V_W(5, true), DOTS_V_B(6, true), DOTS_V_T(7, true), DOTS_V_T2(8, true),
    TRAFFIC_LIGHT_H_W(9, true), TRAFFIC_LIGHT_H_B(10, true), TRAFFIC_LIGHT_H_T(11, true),
    TRAFFIC_LIGHT_H_T2(12, true),
    CIRCLE_X3_T(13, true), CIRCLE_X3(14, true),
    HEART_H_W(15, true), HEART_H_T(16, true), HEART_H_T2(17, true), HEART_H_B(18, true),
    HEART_V_W(19, true), HEART_V_T(20, true), HEART_V_T2(21, true), HEART_V_B(22, true),
    STAR_H_W(23, true), STAR_H_T(24, true), STAR_H_T2(25, true), STAR_H_B(26, true),
    STAR_V_W(27, true), STAR_V_T(28, true), STAR_V_T2(29, true), STAR_V_B(30, true),
    COLOR_BAR_1_H(31, true), COLOR_BAR_1_V(32, true), COLOR_BAR_2_H(33, true), COLOR_BAR_2_V(34, true),
    /**
     * In Dimens.getInsets, DOTS_V_W gets 24 dp left and right, COLOR_BAR_1_H 8 dp top and bottom,
     * CIRCLE_X3 the 28 dp bar on top, while TRIANGLE_X4 and DOUBLE_QUOTES get none.
     */
    TRIANGLE_X4(35, true),
    CIRCLE_TL_4_1_BLUE(36, true), CIRCLE_TL_4_1_GREEN(37, true), CIRCLE_TR_4_1_BLUE(38, true),
    CIRCLE_TR_4_1_GREEN(39, true), CIRCLE_BL_4_1_BLUE(40, true), CIRCLE_BR_4_1_BLUE(41, true),
    CIRCLE_BL_4_1_GREEN(42, true), CIRCLE_BR_4_1_GREEN(43, true),
    TRIANGLE_CIRCLE_SQUARE_H_W(44, true), TRIANGLE_CIRCLE_SQUARE_H_T(45, true),
    TRIANGLE_CIRCLE_SQUARE_H_T2(46, true), TRIANGLE_CIRCLE_SQUARE_H_B(47, true),
    LINE_SQUARE_X_H_W(48, true), LINE_SQUARE_X_H_T(49, true), LINE_SQUARE_X_H_T2(50, true),
    LINE_SQUARE_X_H_B(51, true),
    X(52, true),
    FILM_H_T(53, true), FILM_H_B(54, true), FILM_H_W(55, true),
    FILM_V_T(56, true), FILM_V_B(57, true), FILM_V_W(58, true),
    DOUBLE_QUOTES(59, true);

    private final int id;
    public final boolean isProFeature;

    IndicatorStyle(int id, boolean isProFeature) {
        this.id = id;
        this.isProFeature = isProFeature;
    }

    public int getId() {
        return id;
    }
}
