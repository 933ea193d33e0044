/*
 * A Drawable that holds a badge's fill colour and shape in its nested State. Both setters store
 * into that state and call invalidateSelf, so the view hosting the drawable redraws.
 */
package com.welsavex.base;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The badge's shape drawable: b holds its fill colour c and shape a.
 */
public final class zn extends Drawable {

    public final State b = new State();

    public zn(Pv.Model shape) {
        b.a = shape;
    }

    public void l(ColorStateList fill) {
        b.c = fill;
        invalidateSelf();
    }

    public void setShapeAppearanceModel(Pv.Model shape) {
        b.a = shape;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * TRANSLUCENT tells the framework the drawable may have see-through pixels, so views behind it
     * are still drawn.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** The drawable's fill colour and shape. */
    public static final class State {
        public ColorStateList c;
        public Pv.Model a;
    }
}
