/*
 * Replaces LinearSmoothScroller's edge alignment with centre alignment, and ignores
 * snapPreference.
 */
package com.welsavex.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth-scrolls a list until the target row sits in its middle.
 */
public final class CenterSmoothScroller extends LinearSmoothScroller {

    public final int kind;

    public CenterSmoothScroller(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // The result is the box centre minus the row centre: a box from 0 to 1000 and a row from
        // 100 to 300 give 500 - 200 = 300.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
