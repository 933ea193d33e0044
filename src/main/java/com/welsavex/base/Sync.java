package com.welsavex.base;

/**
 * A resolvable future.
 */
public class Sync {
}
