package com.welsavex.base;

/**
 * What TaskHolder hears when a task ends.
 */
public interface CompletionObserver {

    void onComplete();

    /**
     * error is the throwable the task ended with.
     */
    void onError(Throwable error);
}
