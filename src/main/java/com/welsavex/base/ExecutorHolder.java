/*
 * Bundles an Executor with a TaskListener callback and a lock object; each holder creates its own
 * lock.
 */
package com.welsavex.base;

import java.util.concurrent.Executor;

public final class ExecutorHolder {

    public final Executor executor;

    public final Object lock = new Object();

    public final TaskListener callback;

    public ExecutorHolder(Executor executor, TaskListener callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
