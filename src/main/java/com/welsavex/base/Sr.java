package com.welsavex.base;

/**
 * Provides a value.
 */
public interface Sr {

    Object get();
}
