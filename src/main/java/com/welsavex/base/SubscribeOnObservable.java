package com.welsavex.base;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * What AndroidUtils.subscribeOn returns: its source and the scheduler to subscribe on.
 */
public final class SubscribeOnObservable {

    public final AndroidUtils source;
    public final Scheduler scheduler;
    public final int kind;

    public SubscribeOnObservable(AndroidUtils source, Scheduler scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }
}
