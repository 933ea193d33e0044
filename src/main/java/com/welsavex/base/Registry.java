package com.welsavex.base;

/**
 * The registry a LoaderFactory builds for.
 */
public final class Registry {
}
