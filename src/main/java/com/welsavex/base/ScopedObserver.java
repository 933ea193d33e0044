/*
 * Delivers an RxJava source's values, or its completion, only until a scope Completable completes.
 * onSubscribe puts the upstream subscription and a subscription to the scope into one
 * CompositeDisposable, so a completing scope disposes both together and cuts off the upstream.
 * Values from onNext or onSuccess go to the consumer, completion runs the action at most once, and
 * an error disposes everything and goes to RxJava's global error handler. The composite's disposed
 * state is the one flag every callback checks before acting.
 */
package com.welsavex.base;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Hands a source's values to a consumer (or its completion to an action) until the scope
 * completes; then the subscription is disposed and nothing more arrives.
 */
public class ScopedObserver implements Observer<Object>, SingleObserver<Object>, CompletableObserver {

    private final Completable scope;
    private final Consumer consumer;
    private final Action action;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ScopedObserver(Completable scope, Consumer consumer) {
        this(scope, consumer, null);
    }

    ScopedObserver(Completable scope, Consumer consumer, Action action) {
        this.scope = scope;
        this.consumer = consumer;
        this.action = action;
    }

    @Override
    public void onSubscribe(Disposable upstream) {
        disposables.add(upstream);
        // The scope's own errors go to the global handler rather than to onError, so a failing
        // scope does not dispose the upstream.
        disposables.add(scope.subscribe(disposables::dispose, RxJavaPlugins::onError));
    }

    @Override
    public void onNext(Object value) {
        // An Observer's every value takes the same path as a Single's one value.
        onSuccess(value);
    }

    @Override
    public void onSuccess(Object value) {
        if (disposables.isDisposed()) {
            return;
        }
        try {
            consumer.accept(value);
        } catch (Throwable error) {
            // A consumer that throws ends the whole subscription through onError.
            onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (action == null || disposables.isDisposed()) {
            return;
        }
        // Disposing before running the action makes a repeated onComplete find the composite
        // disposed and return, so the action cannot run twice.
        disposables.dispose();
        try {
            action.run();
        } catch (Throwable error) {
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onError(Throwable error) {
        disposables.dispose();
        RxJavaPlugins.onError(error);
    }
}
