package com.welsavex.base;

import java.util.AbstractList;

/**
 * A list that cannot be changed; isPartialView tells whether it shows part of a larger structure.
 */
public abstract class ReadOnlyList extends AbstractList {

    /**
     * AbstractList already throws on add, set and remove, so subclasses need only get and size.
     */
    public abstract boolean isPartialView();
}
