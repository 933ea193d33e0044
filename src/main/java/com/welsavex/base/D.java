package com.welsavex.base;

/**
 * A listener node of a resolvable future; b marks that listening has ended.
 */
public final class D {

    public static final D b = new D();
}
