package com.welsavex.base;

/**
 * A model kept in a ModelStore; clear() is called when another model takes its key.
 */
public class StoredModel {

    /**
     * Does nothing by default; subclasses override it to release what they hold.
     */
    public void clear() {
    }
}
