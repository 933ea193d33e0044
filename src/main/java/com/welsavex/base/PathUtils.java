/*
 * Small static helpers that concatenate strings and numbers, pass values through unchanged, and
 * build an exception that names an unexpected element.
 */
package com.welsavex.base;

import java.util.Iterator;

/**
 * String and error helpers of the copied library code.
 */
public final class PathUtils {

    private PathUtils() {
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    /**
     * For example, join(3, 4, "[", ", ") gives "[3, 4"; nothing is added after second.
     */
    public static String join(int first, int second, String before, String between) {
        return before + first + between + second;
    }

    /**
     * Returns the value unchanged, with no type check.
     */
    public static Object checkCast(Object value) {
        return value;
    }

    /**
     * Calls next on the iterator to get the element, so that element is consumed.
     */
    public static IllegalArgumentException unexpectedElement(Iterator iterator) {
        return new IllegalArgumentException("Unexpected element: " + iterator.next());
    }
}
