package com.welsavex.base;

import android.view.View;

/**
 * A view accessibility delegate that carries its wrapper.
 */
public final class AccessibilityDelegateAdapter extends View.AccessibilityDelegate {

    /**
     * The wrapper this delegate was built for, fixed at construction.
     */
    public final AccessibilityDelegateWrapper wrapper;

    public AccessibilityDelegateAdapter(AccessibilityDelegateWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
