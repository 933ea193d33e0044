package com.welsavex.base;

/**
 * Room in pixels that a decoration takes on each side of a widget, kept clear of the text.
 */
public final class DecorInsets {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    /**
     * Immutable, so Dimens.defaultInsets can be one instance shared by every caller.
     */
    public DecorInsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
