package com.welsavex.base;

import android.graphics.Typeface;

/**
 * A row of the editor's font list: a typeface the system has, its id (what a widget stores as its
 * fontId) and whether it is the chosen one.
 */
public final class Font {

    /**
     * Widgets store this id, so it must stay the same for a given typeface.
     */
    public final int id;
    public final Face font;
    public final boolean isProFeature;
    /**
     * Mutable, and FONT_LIST entries are shared, so checking one marks it for every holder.
     */
    public boolean isChecked;

    public Font(int id, Typeface typeface, boolean isProFeature) {
        this.id = id;
        this.font = new Face(typeface);
        this.isProFeature = isProFeature;
    }

    public static final class Face {
        public final Typeface typeface;

        Face(Typeface typeface) {
            this.typeface = typeface;
        }
    }
}
