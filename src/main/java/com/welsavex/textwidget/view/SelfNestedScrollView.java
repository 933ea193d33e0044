/*
 * A NestedScrollView that paints a ShadowDrawer over its full size before its own drawing, and
 * holds a bitmap drawable built lazily by CardBackgroundInitializer with argument 1, unlike the
 * card view's 0.
 */
package com.welsavex.textwidget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.welsavex.base.CardBackgroundInitializer;
import com.welsavex.base.ShadowDrawer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SelfNestedScrollView extends NestedScrollView {

    public final ShadowDrawer drawable = new ShadowDrawer(32);
    public final Lazy bitmapDrawableLazy;

    public static final int DEFAULT_STYLE = 0;

    public SelfNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Construction is deferred until the first getValue call; getBitmapDrawable casts the
        // result.
        bitmapDrawableLazy = LazyKt.lazy(new CardBackgroundInitializer(this, context, 1));
    }

    private BitmapDrawable getBitmapDrawable() {
        return (BitmapDrawable) bitmapDrawableLazy.getValue();
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Bounds come from the view's width and height, reset each draw; painting before
        // super.draw puts the drawer under the scrolled content.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        super.draw(canvas);
    }
}
