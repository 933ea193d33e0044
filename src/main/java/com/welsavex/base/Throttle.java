package com.welsavex.base;

/**
 * Lets an action run at most once per interval, in milliseconds.
 */
public final class Throttle {

    public final long intervalMs;

    public Throttle(long intervalMs) {
        this.intervalMs = intervalMs;
    }
}
