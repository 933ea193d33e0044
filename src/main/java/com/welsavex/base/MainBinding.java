package com.welsavex.base;

import java.util.ArrayList;
import java.util.List;

/**
 * The billing manager (a stand-in: no store is reached): it answers unpaid unless a test's own
 * call sets it paid, and tells its listeners when the state is refreshed.
 */
public final class MainBinding {

    public final List<PayListener> listeners = new ArrayList<>();
    private boolean paid;

    public boolean isPaid() {
        return paid;
    }

    /** For tests only: the stand-in has no store to buy from. */
    public void setPaidForTest(boolean paid) {
        this.paid = paid;
        // Setting the state always notifies the listeners, even when the value is unchanged.
        refresh();
    }

    public void refresh() {
        // The loop iterates over a copy, so a listener may add or remove listeners while it is
        // being told.
        for (PayListener listener : new ArrayList<>(listeners)) {
            listener.onPayStateChanged(paid);
        }
    }
}
