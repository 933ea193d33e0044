/*
 * Holds one shared, empty ModelExtras instance as a constant.
 */
package com.welsavex.base;

/**
 * The empty ModelExtras.
 */
public final class ExtrasDefaults {

    public static final ModelExtras EMPTY = new ModelExtras();

    private ExtrasDefaults() {
    }
}
