package com.welsavex.base;

import android.content.Context;

/**
 * A badge's state: a the settings asked for, b those in use, and its sizes.
 */
public final class G4 {

    /**
     * Two separate instances, so a change to a never shows in b.
     */
    public final F4 a = new F4();
    public final F4 b = new F4();
    public float c = -1f;
    public float d = -1f;
    public float e;
    public float f;
    public float g;
    public float h;
    public int i;
    public int j;
    public int k;

    public G4(Context context) {
    }
}
