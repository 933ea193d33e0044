/*
 * An RxJava Action that finishes the stored Activity when run, so it can serve as the completion
 * callback of a Completable.
 */
package com.welsavex.base;

import android.app.Activity;

import io.reactivex.rxjava3.functions.Action;

/**
 * Closes the editor once its widget is deleted.
 */
public final class DeleteCallback implements Action {

    public final int kind;
    private final Activity activity;

    public DeleteCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
