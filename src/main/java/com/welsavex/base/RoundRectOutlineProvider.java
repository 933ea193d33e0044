/*
 * Gives a view a rounded-rectangle outline that covers the whole view, so shadows and clipping
 * follow the rounded corners.
 */
package com.welsavex.base;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A rounded-rectangle outline with the given corner radius in pixels.
 */
public final class RoundRectOutlineProvider extends ViewOutlineProvider {

    private final float radius;

    public RoundRectOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The size is read each time the outline is asked for, so the outline follows the view
        // when it is resized.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
