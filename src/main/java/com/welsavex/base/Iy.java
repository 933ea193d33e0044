package com.welsavex.base;

/**
 * Hears that a drawable's text changed.
 */
public interface Iy {

    /**
     * Jy.c calls this after it stores a new text appearance and marks the height stale.
     */
    void onDrawableChanged();
}
