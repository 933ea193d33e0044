/*
 * Assembles an Uploader from seven injected providers and two clocks created on the spot. The
 * fields are typed Object and cast to Provider only inside get(), so a field that is unset or
 * holds another type fails at call time rather than at construction.
 */
package com.welsavex.base;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a new Uploader on every get(). Each provider must be set to a Provider beforehand.
 */
public final class DependencyFactory implements Factory {
    public Object schedulerProvider;
    public Object metricsStoreProvider;
    public Object eventStoreProvider;
    public Object guardProvider;
    public Object contextProvider;
    public Object networkProvider;
    public Object executorProvider;

    @Override
    public final Object get() {
        // Every get() asks each provider again, so whether instances are shared depends on those
        // providers.
        Context context = (Context) ((Provider) this.contextProvider).get();
        BackendRegistry network = (BackendRegistry) ((Provider) this.networkProvider).get();
        EventStore eventStore = (EventStore) ((Provider) this.eventStoreProvider).get();
        WorkScheduler scheduler = (WorkScheduler) ((Provider) this.schedulerProvider).get();
        Executor executor = (Executor) ((Provider) this.executorProvider).get();
        SynchronizationGuard guard = (SynchronizationGuard) ((Provider) this.guardProvider).get();
        // Each call creates a new WallTimeClock and a new UptimeClock; these are not injected.
        Clock wallClock = new WallTimeClock();
        Clock uptimeClock = new UptimeClock();
        ClientHealthMetricsStore metricsStore = (ClientHealthMetricsStore) ((Provider) this.metricsStoreProvider).get();
        // The arguments must stay in the order of the Uploader constructor's parameters, since
        // several share compatible types only through these casts.
        return new Uploader(context, network, eventStore, scheduler, executor, guard, wallClock, uptimeClock, metricsStore);
    }
}
