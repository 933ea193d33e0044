package com.welsavex.base;

/**
 * A corner size in pixels.
 */
public final class k {

    /**
     * Fixed at construction, so another size needs a new k.
     */
    public final float size;

    public k(float size) {
        this.size = size;
    }
}
