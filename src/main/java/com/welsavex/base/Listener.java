package com.welsavex.base;

/**
 * A listener node of a resolvable future; TOMBSTONE marks that listening has ended.
 */
public final class Listener {

    /**
     * There is one shared instance; compare against it by identity.
     */
    public static final Listener TOMBSTONE = new Listener();
}
