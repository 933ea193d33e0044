package com.welsavex.base;

/**
 * A component's main dependency.
 */
public final class MainDependency {
}
