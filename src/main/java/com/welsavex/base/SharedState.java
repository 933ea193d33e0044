package com.welsavex.base;

/**
 * State that every TagIterator shares, made by the first one.
 */
public final class SharedState {

    /**
     * Stays null until first set; the field itself has no locking.
     */
    public static SharedState instance;
}
