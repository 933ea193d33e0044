/*
 * Turns a LifecycleOwner's destruction into a Completable: scope completes on ON_DESTROY, or at
 * once if the owner is already destroyed.
 */
package com.welsavex.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * Completes scope once its owner is destroyed; the Scoped observers drop results after that.
 */
public final class DisposeScope {

    public final Completable scope;

    public DisposeScope(LifecycleOwner owner) {
        CompletableSubject end = CompletableSubject.create();
        // An observer added to a destroyed lifecycle never sees ON_DESTROY, so the subject is
        // completed here directly.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            end.onComplete();
        } else {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    end.onComplete();
                }
            });
        }
        this.scope = end;
    }
}
