package com.welsavex.base;

import android.app.ActivityThread;
import android.app.Application;

/**
 * Gives the running Application to code that has no Context at hand.
 */
public final class AppHolder {

    public static Application getApplication() {
        // Reads this process's Application from the platform's main-thread state, so no Context is
        // needed.
        return ActivityThread.currentApplication();
    }
}
