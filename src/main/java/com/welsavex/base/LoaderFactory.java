package com.welsavex.base;

/**
 * Builds a Loader for a registry.
 */
public interface LoaderFactory {

    /**
     * Returns a Loader for the given registry; Loader itself declares no methods.
     */
    Loader createLoader(Registry registry);
}
