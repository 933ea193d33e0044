package com.welsavex.base;

import timber.log.Timber;

/**
 * The log tree the app plants once its SDKs run: it writes Timber's logs to logcat.
 */
public final class Hook extends Timber.DebugTree {

    public final int kind;

    /**
     * DebugTree tags each line with the name of the calling class.
     */
    public Hook(int kind) {
        this.kind = kind;
    }
}
