/*
 * Yields every view below the given children depth first, keeping one child iterator per open
 * ViewGroup on a stack.
 */
package com.welsavex.base;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks views depth first: each view, then the views inside it.
 */
public final class NestedIterator implements Iterator<View> {

    private final Deque<Iterator<View>> stack = new ArrayDeque<>();

    public NestedIterator(Iterator<View> children) {
        stack.push(children);
    }

    @Override
    public boolean hasNext() {
        // Iterators that are used up are popped here, so the top of the stack always has a view
        // ready whenever this returns true.
        while (!stack.isEmpty() && !stack.peek().hasNext()) {
            stack.pop();
        }
        return !stack.isEmpty();
    }

    @Override
    public View next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        View view = stack.peek().next();
        // Pushing the group's children makes them come before the group's later siblings: with
        // children A (holding a1) and B, the order is A, a1, B.
        if (view instanceof ViewGroup) {
            stack.push(new ItemIterator(0, (ViewGroup) view));
        }
        return view;
    }
}
