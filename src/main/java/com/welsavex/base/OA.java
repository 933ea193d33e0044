package com.welsavex.base;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The uploader that DependencyFactory builds from its parts.
 */
public final class OA {

    public final Object[] parts;

    public OA(Context context, no network, xe eventStore, gk scheduler, Executor executor, Zx guard, tx wallClock,
            tx uptimeClock, j7 metricsStore) {
        this.parts = new Object[]{context, network, eventStore, scheduler, executor, guard, wallClock, uptimeClock,
            metricsStore};
    }
}
