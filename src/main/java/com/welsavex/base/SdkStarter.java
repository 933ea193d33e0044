package com.welsavex.base;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the analytics and crash-reporting services it is given (App Center's, stand-ins here:
 * see stubs/), once each, for the application; nothing is sent over the network.
 */
public final class SdkStarter {

    private static final SdkStarter INSTANCE = new SdkStarter();

    public Application application;
    public final List<Class<?>> services = new ArrayList<>();

    private SdkStarter() {
    }

    public static SdkStarter getInstance() {
        return INSTANCE;
    }

    /**
     * Later calls replace the application but keep earlier services. Each class is listed once, in
     * the order it was first started.
     */
    public synchronized void start(Application application, Class<?>[] services) {
        this.application = application;
        for (Class<?> service : Arrays.asList(services)) {
            if (!this.services.contains(service)) {
                this.services.add(service);
            }
        }
    }
}
