package com.welsavex.base;

/**
 * Seven dependencies to build a component from.
 */
public final class DependencyGroup {

    /**
     * Public and mutable; each field stays null until something sets it.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
