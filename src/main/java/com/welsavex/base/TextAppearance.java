package com.welsavex.base;

import android.content.Context;
import android.graphics.Typeface;

/**
 * A text appearance: its typeface once fetched, its style, and whether fetching ended.
 */
public final class TextAppearance {

    public final Context context;
    public final int id;
    public Typeface font;
    public int textStyle;
    public boolean fontResolved;

    public TextAppearance(Context context, int id) {
        this.context = context;
        this.id = id;
    }
}
