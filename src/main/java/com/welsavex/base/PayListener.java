package com.welsavex.base;

import com.welsavex.textwidget.activity.EditorActivity;

/**
 * Updates the editor's lock marks when the paid state changes.
 */
public final class PayListener {

    private final EditorActivity activity;

    public PayListener(EditorActivity activity) {
        this.activity = activity;
    }

    public void onPayStateChanged(boolean paid) {
        // The refresh happens only once the activity has a binding; the paid value itself is not
        // read.
        if (activity.binding != null) {
            activity.refreshTitleAndLists();
        }
    }
}
