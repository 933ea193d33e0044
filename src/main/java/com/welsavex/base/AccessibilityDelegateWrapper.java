package com.welsavex.base;

import android.view.View;

/**
 * Wraps a view's accessibility delegate, or stands in when it has none.
 */
public final class AccessibilityDelegateWrapper {

    public final View.AccessibilityDelegate delegate;

    /**
     * With no delegate given, a plain platform delegate stands in, so this constructor never
     * leaves delegate null.
     */
    public AccessibilityDelegateWrapper() {
        this(new View.AccessibilityDelegate());
    }

    public AccessibilityDelegateWrapper(View.AccessibilityDelegate delegate) {
        this.delegate = delegate;
    }
}
