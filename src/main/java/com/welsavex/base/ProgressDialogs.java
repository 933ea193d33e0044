package com.welsavex.base;

import timber.log.Timber;

/**
 * Traces the app's dialog and menu steps in the log; handle is the shared instance's handle that
 * WidgetApp passes in at start.
 */
public final class ProgressDialogs {

    public static final ProgressDialogsCompanion COMPANION = new ProgressDialogsCompanion();
    public static final ProgressDialogs defaults = new ProgressDialogs();
    /**
     * This is static and mutable, and it stays null until it is assigned.
     */
    public static Object handle;

    private ProgressDialogs() {
    }

    public static void dismiss() {
        // This only logs; it dismisses nothing.
        Timber.d("menu action");
    }

    public static void onDialogShown() {
        Timber.d("dialog shown");
    }
}
