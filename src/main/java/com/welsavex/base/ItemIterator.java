/*
 * Returns a ViewGroup's direct children one at a time, from the first index up, without descending
 * into them.
 */
package com.welsavex.base;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The children of a ViewGroup, in order.
 */
public final class ItemIterator implements Iterator<View> {

    public final int kind;
    private final ViewGroup group;
    /**
     * Position of the next child to return; it only grows.
     */
    private int index;

    public ItemIterator(int kind, ViewGroup group) {
        this.kind = kind;
        this.group = group;
    }

    @Override
    public boolean hasNext() {
        // The child count is read on every call, so children added or removed during iteration
        // change what is returned next.
        return index < group.getChildCount();
    }

    @Override
    public View next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return group.getChildAt(index++);
    }
}
