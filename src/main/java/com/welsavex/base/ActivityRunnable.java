package com.welsavex.base;

import com.welsavex.textwidget.activity.EditorActivity;

/**
 * Runs a step of the editor later on its main thread; kind 6 refreshes its title and lists.
 */
public final class ActivityRunnable implements Runnable {

    public final int kind;
    private final EditorActivity activity;

    public ActivityRunnable(int kind, EditorActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posted work can run after the activity is gone. kind is never read, and a destroyed
        // activity is left untouched.
        if (!activity.isDestroyed()) {
            activity.refreshTitleAndLists();
        }
    }
}
