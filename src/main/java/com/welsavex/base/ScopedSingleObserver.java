package com.welsavex.base;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * A ScopedObserver for a Single's one value.
 */
public final class ScopedSingleObserver extends ScopedObserver {

    public ScopedSingleObserver(Completable scope, Consumer consumer) {
        // Only values matter here. Completion has no action and is ignored.
        super(scope, consumer);
    }
}
