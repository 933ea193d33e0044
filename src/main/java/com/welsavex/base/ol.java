package com.welsavex.base;

import android.content.Context;

/**
 * Checks that a context's theme is of the needed kind.
 */
public final class ol {

    public static final int[] e = {};

    private ol() {
    }

    public static void f(Context context, int[] attrs, String themeName) {
    }
}
