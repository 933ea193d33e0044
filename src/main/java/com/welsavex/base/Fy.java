package com.welsavex.base;

import android.content.Context;
import android.graphics.Typeface;

/**
 * A text appearance: n its typeface once fetched, c its style, m whether fetching ended.
 */
public final class Fy {

    public final Context context;
    public final int id;
    public Typeface n;
    public int c;
    public boolean m;

    public Fy(Context context, int id) {
        this.context = context;
        this.id = id;
    }
}
