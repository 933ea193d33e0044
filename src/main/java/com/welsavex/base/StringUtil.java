/*
 * Appends two strings to a given builder and returns its whole text, including anything the
 * builder already held.
 */
package com.welsavex.base;

/**
 * String joining.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
