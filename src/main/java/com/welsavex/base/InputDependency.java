package com.welsavex.base;

/**
 * A component's input dependency.
 */
public final class InputDependency {
}
