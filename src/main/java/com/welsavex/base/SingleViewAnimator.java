/*
 * Controls the property animator of one view through a weak reference, so holding this object does
 * not keep the view alive. Each call does nothing once the view has been collected; a
 * GroupAnimationListener is kept alongside.
 */
package com.welsavex.base;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Animates one view, held weakly.
 */
public final class SingleViewAnimator {

    public final WeakReference viewRef;

    public SingleViewAnimator(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void cancel() {
        // The reference is read once into a local so the null check and the call use the same
        // object.
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public void setStartDelay(long delay) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(delay);
        }
    }

    public void setListener(GroupAnimationListener listener) {
        this.listener = listener;
    }

    public GroupAnimationListener listener;
}
