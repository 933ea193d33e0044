package com.welsavex.base;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Builds a new OA on every get(). Each provider must be set beforehand: schedulerProvider must be
 * a k3 and the others Sr.
 */
public final class DependencyFactory implements af {
    public Object schedulerProvider;
    public Object metricsStoreProvider;
    public Object eventStoreProvider;
    public Object guardProvider;
    public Object contextProvider;
    public Object networkProvider;
    public Object executorProvider;

    @Override
    public final Object get() {
        Context context = (Context) ((Sr) this.contextProvider).get();
        no network = (no) ((Sr) this.networkProvider).get();
        xe eventStore = (xe) ((Sr) this.eventStoreProvider).get();
        gk scheduler = (gk) ((k3) this.schedulerProvider).get();
        Executor executor = (Executor) ((Sr) this.executorProvider).get();
        Zx guard = (Zx) ((Sr) this.guardProvider).get();
        // Both clocks are created fresh per call instead of being taken from a provider.
        tx wallClock = new tx(4);
        tx uptimeClock = new tx(2);
        j7 metricsStore = (j7) ((Sr) this.metricsStoreProvider).get();
        return new OA(context, network, eventStore, scheduler, executor, guard, wallClock, uptimeClock, metricsStore);
    }
}
