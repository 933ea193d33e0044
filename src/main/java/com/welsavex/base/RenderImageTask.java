/*
 * Renders a widget to a bitmap of a fixed size when called, which lets the rendering run on any
 * executor.
 */
package com.welsavex.base;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * Renders the editor's widget as an image of the given size.
 */
public final class RenderImageTask implements Callable<Bitmap> {

    private final SaveRequest request;
    private final TextStyle widget;
    private final int width;
    private final int height;

    public RenderImageTask(SaveRequest request, TextStyle widget, int width, int height) {
        this.request = request;
        this.widget = widget;
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap call() {
        // Only the widget and the size are passed to the renderer, with 0 as its last argument;
        // the request is kept but not read.
        return AndroidUtils.renderWidget(widget, width, height, 0);
    }
}
