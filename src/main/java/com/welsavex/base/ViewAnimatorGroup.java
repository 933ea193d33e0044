/*
 * Starts and cancels a group of SingleViewAnimator objects together, sharing one start delay,
 * interpolator and listener. The started flag makes start while already started, and cancel while
 * stopped, return at once. Each start therefore runs once until a cancel resets the flag.
 */
package com.welsavex.base;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class ViewAnimatorGroup {

    public final ArrayList animators;
    public boolean started;
    public final GroupAnimationListener updateListener;
    public ViewAnimationListener listener;
    public long startDelay;
    public Interpolator interpolator;

    public ViewAnimatorGroup() {
        this.animators = new ArrayList();
        // -1 means no delay was set; only values of 0 or more are applied.
        this.startDelay = -1;
        this.updateListener = new GroupAnimationListener(this);
    }

    public final void cancel() {
        if (!this.started) return;
        ArrayList animators = this.animators;
        int size = animators.size();
        int index = 0;
        while (index < size) {
            SingleViewAnimator viewAnimator = (SingleViewAnimator) animators.get(index);
            index++;
            viewAnimator.cancel();
        }
        this.started = false;
    }

    public final void start() {
        if (this.started) return;

        ArrayList animators = this.animators;
        int size = animators.size();
        int index = 0;
        while (index < size) {
            SingleViewAnimator viewAnimator = (SingleViewAnimator) animators.get(index);
            index++;
            long j = this.startDelay;
            if (j >= 0) {
                viewAnimator.setStartDelay(j);
            }

            // The interpolator and the start act on the view's own animator and are skipped for an
            // animator whose view is gone.
            Interpolator interp = this.interpolator;
            if (interp != null) {
                View view = (View) viewAnimator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interp);
                }
            }

            // The group listener is attached only when listener is set, and each animator receives
            // the shared updateListener, not listener itself.
            if (this.listener != null) {
                GroupAnimationListener updateListener = this.updateListener;
                viewAnimator.setListener(updateListener);
            }

            View view = (View) viewAnimator.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }

        this.started = true;
    }
}
