/*
 * Application class that first runs the base setup and then configures process-wide services. In
 * onCreate, only the process whose name equals the package name installs an RxJava global error
 * handler and copies the media scanner's handle into ProgressDialogs. initSdk starts the Analytics
 * and Crashes services through the shared SdkStarter while holding its lock, then plants a Timber
 * tree.
 */
package com.welsavex.textwidget.app;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.welsavex.base.AndroidUtils;
import com.welsavex.base.AppEnv;
import com.welsavex.base.AppHolder;
import com.welsavex.base.Hook;
import com.welsavex.base.MediaScanner;
import com.welsavex.base.ProgressDialogs;
import com.welsavex.base.SdkStarter;
import com.welsavex.base.Startup;
import com.welsavex.base.TaskCallback;
import com.welsavex.base.Timeouts;
import com.welsavex.base.app.BaseApp;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import timber.log.Timber;

public final class WidgetApp extends BaseApp {

    @Override
    public final void onCreate() {
        super.onCreate();
        
        // Only the main process sets up the shared callbacks.
        if (AppHolder.getApplication().getPackageName().equals(AndroidUtils.getProcessName())){
            Object startup = Startup.INSTANCE;
            // RxJava sends errors that cannot be delivered to any subscriber to this global
            // handler, which replaces any earlier one.
            RxJavaPlugins.setErrorHandler(new TaskCallback(4));
            ProgressDialogs.defaults.getClass();
            Object timeoutMs = Timeouts.DEFAULT;
            // Static assignment: after it, every reader of ProgressDialogs.handle in this process
            // sees the MediaScanner singleton's handle.
            ProgressDialogs.handle = MediaScanner.getInstance().handle;
        }
    }

    @Override
    public final void initSdk() {
        Object config = AppEnv.INSTANCE.config;
        // Start analytics and crash reporting.
        SdkStarter starter = SdkStarter.getInstance();
        // Locking on the singleton serializes this start call with any other code that
        // synchronizes on the same starter.
        synchronized (starter) {
            starter.start(this, new Class[]{Analytics.class, Crashes.class});
        }
        Timber.plant(new Hook(14));
    }

}
