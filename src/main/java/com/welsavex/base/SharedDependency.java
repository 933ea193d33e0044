package com.welsavex.base;

/**
 * A dependency components share.
 */
public final class SharedDependency {
}
