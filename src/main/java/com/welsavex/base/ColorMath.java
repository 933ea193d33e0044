package com.welsavex.base;

/**
 * Per-thread scratch array of AppUtils.isColorLight's colour conversion.
 */
public final class ColorMath {

    /**
     * There is no initial value, so each thread gets null until it stores its own array.
     */
    public static final ThreadLocal<double[]> xyzBuffer = new ThreadLocal<>();

    private ColorMath() {
    }
}
