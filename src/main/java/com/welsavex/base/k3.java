package com.welsavex.base;

/**
 * Provides a value.
 */
public interface k3 {

    Object get();
}
