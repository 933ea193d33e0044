/*
 * Measures and draws a TextStyle through AndroidUtils, using a shared TextPaint and a limit read
 * from layout attributes. onMeasure asks measureWidget for the content height at the given width,
 * and onDraw passes the same widget, paint and limit to drawWidget with the final size. With no
 * widget set, both keep plain View behaviour.
 */
package com.welsavex.textwidget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsavex.arttextwidget.R;
import com.welsavex.base.AndroidUtils;
import com.welsavex.base.TextStyle;

import timber.log.Timber;

public final class WidgetView extends View {

    public static final int DEFAULT_STYLE = 0;

    public final TextPaint textPaint = new TextPaint();

    public final int limit;

    public TextStyle widget;

    public WidgetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.WidgetView,
                0,
                0
        );
        // Index 0 of the WidgetView styleable; without the attribute the limit is
        // Integer.MAX_VALUE. The array is recycled once read.
        limit = a.getInt(0, Integer.MAX_VALUE);
        a.recycle();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Redraws only on a real size change, since drawing depends on width and height.
        if (w == oldw && h == oldh) return;
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no widget, the default measurement from super is kept.
        if (widget == null) return;
        // The width comes from the spec size in every mode; only the height is adapted.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int hm = MeasureSpec.getMode(heightMeasureSpec);
        // Unless the height is fixed, it follows the measured content height
        if (hm == MeasureSpec.EXACTLY) {
            Timber.d("onMeasure: exact height %d", h);
        } else {
            // Only the height of the measure result is used, as the content height for this width
            // and limit; the float is truncated to whole pixels.
            float height = AndroidUtils.measureWidget(widget, textPaint, w, limit).height;
            int mh = (int) height;
            if (hm == MeasureSpec.AT_MOST) {
                Timber.d("onMeasure: at most %d", h);
                // E.g. at most 500 with content height 620.7 gives mh 620 and h 500; content 300
                // gives 300.
                h = Math.min(h, mh);
            } else {
                Timber.d("onMeasure: unspecified");
                h = mh;
            }
        }
        setMeasuredDimension(w, h);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Without a widget only the base View drawing happens.
        if (widget == null) return;
        AndroidUtils.drawWidget(
                widget,
                canvas,
                textPaint,
                getWidth(),
                getHeight(),
                limit,
                0
        );
    }
}
