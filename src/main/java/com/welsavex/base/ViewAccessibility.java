/*
 * Static helpers for a view's accessibility: reading its delegate, installing an
 * AccessibilityDelegateAdapter around an AccessibilityDelegateWrapper, and announcing changes in
 * its content.
 */
package com.welsavex.base;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/**
 * A view's accessibility delegate and its state-change events.
 */
public final class ViewAccessibility {

    private ViewAccessibility() {
    }

    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateWrapper wrapper) {
        view.setAccessibilityDelegate(new AccessibilityDelegateAdapter(wrapper));
    }

    public static void notifyStateChanged(View view, int changeTypes) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The event is built and sent only when the accessibility manager exists and is enabled,
        // so nothing happens while no accessibility service is running.
        if (manager != null && manager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            // changeTypes is a bit mask of AccessibilityEvent's CONTENT_CHANGE_TYPE values,
            // telling services what changed.
            event.setContentChangeTypes(changeTypes);
            // The unchecked send skips the view's own test of whether accessibility is enabled,
            // which the condition above has already made.
            view.sendAccessibilityEventUnchecked(event);
        }
    }
}
