package com.welsavex.base;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Draws a drawable's text: a its paint, and its width (a), its height d (measured by b when e marks it stale), g its text appearance (set by c).
 */
public final class Jy {

    public final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Iy delegate;
    public float d;
    public boolean e = true;
    public TextAppearance g;

    public Jy(Iy delegate) {
        this.delegate = delegate;
    }

    public float a(String text) {
        return text == null ? 0f : a.measureText(text);
    }

    public void b(String text) {
        // The height is the gap between the paint's ascent and descent, whatever the text is; null
        // text gives 0.
        d = text == null ? 0f : Math.abs(a.ascent() - a.descent());
        e = false;
    }

    public void c(TextAppearance appearance, Context context) {
        g = appearance;
        // The height is marked stale before the delegate is told, so a delegate that reads e
        // already sees it stale.
        e = true;
        delegate.onDrawableChanged();
    }
}
