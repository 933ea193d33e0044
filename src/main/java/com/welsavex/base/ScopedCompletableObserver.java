package com.welsavex.base;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;

/**
 * A ScopedObserver that runs an action when a Completable completes within the scope.
 */
public final class ScopedCompletableObserver extends ScopedObserver {

    public ScopedCompletableObserver(Completable scope, Action action) {
        // There is no consumer here: only completion has work, and the action runs at most once.
        super(scope, null, action);
    }
}
