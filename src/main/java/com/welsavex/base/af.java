package com.welsavex.base;

/**
 * Provides a value.
 */
public interface af {

    Object get();
}
