package com.welsavex.base;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * The app's last stop for RxJava errors that no subscriber can take any more (for one, a result
 * that arrives after its screen is gone): they are logged instead of ending the app.
 */
public final class TaskCallback implements Consumer<Throwable> {

    public final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // Only logs a warning, so the app keeps running; kind is not read.
        Timber.w(error, "undeliverable");
    }
}
