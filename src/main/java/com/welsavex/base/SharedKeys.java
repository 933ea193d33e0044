/*
 * Holds the string key that ModelExtras use for a view model; the class cannot be instantiated.
 */
package com.welsavex.base;

/**
 * The keys of ModelExtras.
 */
public final class SharedKeys {

    public static final String VIEW_MODEL_KEY = "com.welsavex.base.SharedKeys.VIEW_MODEL_KEY";

    private SharedKeys() {
    }
}
