package com.welsavex.base;

/**
 * The app's billing manager.
 */
public final class Billing {

    /**
     * One instance for the whole process, created when Billing is first loaded.
     */
    public static final MainBinding MANAGER = new MainBinding();

    private Billing() {
    }
}
