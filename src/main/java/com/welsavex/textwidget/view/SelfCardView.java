/*
 * A FrameLayout that paints a ShadowDrawer over its full size before the usual background and
 * child drawing, and holds a bitmap drawable built lazily by CardBackgroundInitializer with
 * argument 0.
 */
package com.welsavex.textwidget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsavex.base.CardBackgroundInitializer;
import com.welsavex.base.ShadowDrawer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SelfCardView extends FrameLayout {

    public final ShadowDrawer drawable = new ShadowDrawer(32);

    public final Lazy bitmapDrawableLazy;

    public static final int DEFAULT_STYLE = 0;

    public SelfCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Nothing is built here; the initializer runs on the first getValue call, through
        // getBitmapDrawable.
        bitmapDrawableLazy = LazyKt.lazy(new CardBackgroundInitializer(this, context, 0));
    }

    private BitmapDrawable getBitmapDrawable() {
        return (BitmapDrawable) bitmapDrawableLazy.getValue();
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Bounds are reset on every draw so the drawer follows size changes; drawing it before
        // super.draw keeps it beneath the background and children.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        super.draw(canvas);
    }
}
