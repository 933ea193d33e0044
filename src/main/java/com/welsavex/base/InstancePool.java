package com.welsavex.base;

/**
 * A pool that instances are offered to and taken from.
 */
public interface InstancePool {

    /**
     * A false return means the pool did not keep the instance.
     */
    boolean offer(Object instance);

    Object take();
}
