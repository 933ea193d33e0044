package com.welsavex.base;

/**
 * Keys and values side by side in one array: key i at 2i, its value at 2i + 1.
 */
public final class KeyValueArray {

    public int size;
    /**
     * The array starts empty. Three pairs take six slots, and pair 2 sits at indexes 4 and 5.
     */
    public Object[] keysAndValues = new Object[0];
}
