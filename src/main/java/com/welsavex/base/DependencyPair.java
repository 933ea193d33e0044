package com.welsavex.base;

/**
 * Two dependencies to build a component from.
 */
public final class DependencyPair {

    /**
     * Public and mutable; each field stays null until something sets it.
     */
    public Object first;
    public Object second;
}
