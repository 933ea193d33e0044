package com.welsavex.base;

/**
 * Builds an instance from what it holds.
 */
public interface InstanceSource {

    /**
     * The result is an untyped Object; the implementing class alone decides what it builds.
     */
    Object build();
}
