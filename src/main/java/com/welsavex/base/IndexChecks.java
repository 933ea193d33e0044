/*
 * checkElementIndex returns index unchanged when 0 <= index < size and otherwise throws
 * IndexOutOfBoundsException; with size 0 every index throws.
 */
package com.welsavex.base;

/**
 * Index checks.
 */
public final class IndexChecks {

    private IndexChecks() {
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }
}
