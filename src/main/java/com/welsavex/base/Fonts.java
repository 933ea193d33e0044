/*
 * A fixed table of fonts with ids 0 to 9; EditorData looks fonts up here by id when restoring its
 * list and in isLocked.
 */
package com.welsavex.base;

import android.graphics.Typeface;

/**
 * The fonts the editor offers, all built from font families the system has.
 */
public final class Fonts {

    /**
     * Ids 0 to 2 use built-in typefaces and are free; 3 to 9 are created by family name and marked
     * pro, and a family the system lacks yields a default typeface.
     */
    public static final Font[] FONT_LIST = {
        new Font(0, Typeface.DEFAULT, false),
        new Font(1, Typeface.SERIF, false),
        new Font(2, Typeface.MONOSPACE, false),
        new Font(3, Typeface.create("sans-serif-condensed", Typeface.NORMAL), true),
        new Font(4, Typeface.create("sans-serif-light", Typeface.NORMAL), true),
        new Font(5, Typeface.create("sans-serif-medium", Typeface.NORMAL), true),
        new Font(6, Typeface.create("serif-monospace", Typeface.NORMAL), true),
        new Font(7, Typeface.create("casual", Typeface.NORMAL), true),
        new Font(8, Typeface.create("cursive", Typeface.NORMAL), true),
        new Font(9, Typeface.create("sans-serif-smallcaps", Typeface.NORMAL), true)
    };

    private Fonts() {
    }
}
