package com.welsavex.base;

/**
 * The owner of a lifecycle.
 */
public interface LifecycleHost {
}
