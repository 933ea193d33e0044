package com.welsavex.base;

import androidx.core.view.WindowInsetsCompat;

/**
 * The window insets a view was given, handed to an insets handler.
 */
public final class InsetsSnapshot {

    /**
     * Kept as passed in; no values are copied out here.
     */
    public final WindowInsetsCompat impl;

    public InsetsSnapshot(WindowInsetsCompat impl) {
        this.impl = impl;
    }
}
