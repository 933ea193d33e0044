package com.welsavex.base;

/**
 * What AndroidUtils.measureWidget finds: the widget's content height in pixels and the number of
 * text lines.
 */
public final class MeasuredText {

    public final Float height;
    public final Integer lineCount;

    public MeasuredText(float height, int lineCount) {
        // The primitives are boxed into Float and Integer here, so these fields are never null.
        this.height = height;
        this.lineCount = lineCount;
    }
}
