package com.welsavex.base;

/**
 * When a button last accepted a click, to ignore repeats that come too soon.
 */
public final class ClickTimestamp {

    /**
     * Starts at 0 before any click; callers set it and compare against it.
     */
    public long lastClickTime;
}
