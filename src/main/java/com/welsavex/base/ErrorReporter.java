package com.welsavex.base;

import timber.log.Timber;

/**
 * Notes a failed task in the log.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void reportFailure() {
        // Warn level with a fixed message; no cause is passed in.
        Timber.w("task failed");
    }
}
