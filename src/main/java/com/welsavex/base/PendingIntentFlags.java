/*
 * Holds a PendingIntent flag picked once at class load: a nonzero value on API level 31 or later,
 * otherwise 0, which adds nothing when OR-ed in.
 */
package com.welsavex.base;

import android.os.Build;

public abstract class PendingIntentFlags {

    public static final int MUTABLE_FLAG;

    static {
        int i;
        if (Build.VERSION.SDK_INT >= 31) {
            i = 33554432;
        } else {
            i = 0;
        }
        MUTABLE_FLAG = i;
    }
}
