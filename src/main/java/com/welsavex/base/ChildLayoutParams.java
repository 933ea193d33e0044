/*
 * Adds three per-child fields to the linear layout params: a slot index, a MotionSpec and an
 * Interpolator. Each constructor only forwards to the matching LinearLayout.LayoutParams
 * constructor, so these fields keep their defaults (0 and null) until a caller sets them.
 */
package com.welsavex.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.google.android.material.animation.MotionSpec;

public final class ChildLayoutParams extends LinearLayout.LayoutParams {
    public int slotIndex;
    public MotionSpec motionSpec;
    public Interpolator interpolator;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }

    public ChildLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ChildLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public ChildLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
