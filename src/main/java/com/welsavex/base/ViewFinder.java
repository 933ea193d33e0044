package com.welsavex.base;

import android.view.View;

/**
 * Finds views inside a fragment's container.
 */
public abstract class ViewFinder {

    public abstract View findView(int id);

    public abstract boolean hasView();
}
