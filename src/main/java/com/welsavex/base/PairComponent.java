/*
 * Bundles a main dependency and a shared one, both fixed at construction.
 */
package com.welsavex.base;

/**
 * A component built from two dependencies.
 */
public final class PairComponent {

    public final MainDependency main;
    public final SharedDependency shared;

    public PairComponent(MainDependency main, SharedDependency shared) {
        this.main = main;
        this.shared = shared;
    }
}
