package com.welsavex.base.app;

import android.app.Application;

/**
 * The app's Application base: after the framework's own setup it starts the SDKs, which each
 * app names in initSdk.
 */
public abstract class BaseApp extends Application {

    @Override
    public void onCreate() {
        // The framework's setup finishes before any SDK starts.
        super.onCreate();
        initSdk();
    }

    public abstract void initSdk();
}
