package com.welsavex.base;

/**
 * Hears a lifecycle end.
 */
public interface LifecycleCallbacks {

    /**
     * This is called with the host whose lifecycle ended; LifecycleHost declares no methods.
     */
    void onDestroy(LifecycleHost owner);
}
