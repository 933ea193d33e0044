package com.welsavex.base;

/**
 * A component's optional dependency.
 */
public final class OptionDependency {
}
