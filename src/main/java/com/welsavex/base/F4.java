/*
 * A mutable holder of badge settings with public single-letter fields; most start at zero, but j
 * starts at 255, l at -1, m at -2, o at the default locale and u at true.
 */
package com.welsavex.base;

import java.util.Locale;

/**
 * A badge's settings.
 */
public final class F4 {

    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j = 255;
    public String k;
    public int l = -1;
    public int m = -2;
    public int n;
    public Locale o = Locale.getDefault();
    public int t;
    public boolean u = true;
    public float v;
    public float w;
    public int x;
    public int y;
    public int z;
    public int A;
    public int B;
    public int C;
    public int D;
    public boolean E;
}
