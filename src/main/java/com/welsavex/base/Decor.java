package com.welsavex.base;

/**
 * A row of the editor's decoration list: one decoration and whether it is the chosen one.
 */
public final class Decor {

    public static final Decor[] DECORS;

    static {
        // One row per IndicatorStyle, in enum order.
        IndicatorStyle[] styles = IndicatorStyle.values();
        DECORS = new Decor[styles.length];
        for (int i = 0; i < styles.length; i++) {
            DECORS[i] = new Decor(styles[i]);
        }
    }

    public final IndicatorStyle style;
    /**
     * DECORS is shared, so isChecked on its rows is shared by every user.
     */
    public boolean isChecked;

    public Decor(IndicatorStyle style) {
        this.style = style;
    }
}
