package com.welsavex.base;

/**
 * A Loader backed by a TaskHolder.
 */
public final class TaskLoader extends Loader {

    public final TaskHolder holder;

    public TaskLoader(TaskHolder holder) {
        this.holder = holder;
    }
}
