/*
 * Finds views for a BaseDialogFragment by asking the container finder first and falling back to
 * the fragment's dialog when the container has no view.
 */
package com.welsavex.base;

import android.app.Dialog;
import android.view.View;

public final class DialogViewFinder extends ViewFinder {

    public final BaseDialogFragment fragment;

    public final ContainerViewFinder delegate;

    public DialogViewFinder(BaseDialogFragment fragment, ContainerViewFinder containerViewFinder) {
        this.fragment = fragment;
        this.delegate = containerViewFinder;
    }

    @Override
    public final View findView(int id) {
        ContainerViewFinder delegate = this.delegate;
        if (delegate.hasView()) return delegate.findView(id);
        else {
            // hasView can be true through dialogCreated while dialog is still null, and in that
            // case findView returns null.
            Dialog dialog = fragment.dialog;
            if (dialog != null) return dialog.findViewById(id);
            return null;
        }
    }

    @Override
    public final boolean hasView() {
        return this.delegate.hasView() || this.fragment.dialogCreated;
    }
}
