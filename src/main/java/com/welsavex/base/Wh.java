package com.welsavex.base;

import android.graphics.Typeface;

/**
 * Hears that a text appearance's font was fetched (w) or could not be (v).
 */
public abstract class Wh {

    public abstract void w(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void v(int reason);
}
