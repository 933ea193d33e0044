package com.welsavex.base;

/**
 * A resolvable future.
 */
public final class H {
}
