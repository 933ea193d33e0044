/*
 * Shows a short toast from a string resource, using the application context so no activity is
 * needed.
 */
package com.welsavex.base;

import android.widget.Toast;

/**
 * Short messages to the user.
 */
public final class Toasts {

    private Toasts() {
    }

    public static void show(int textId) {
        Toast.makeText(AppHolder.getApplication(), textId, Toast.LENGTH_SHORT).show();
    }
}
