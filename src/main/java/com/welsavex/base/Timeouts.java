package com.welsavex.base;

/**
 * The app's default timeout, in milliseconds.
 */
public final class Timeouts {

    /**
     * A boxed Long, usable where an object is expected; 10,000 ms is ten seconds.
     */
    public static final Long DEFAULT = 10_000L;

    private Timeouts() {
    }
}
