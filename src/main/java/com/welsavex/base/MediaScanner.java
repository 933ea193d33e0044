package com.welsavex.base;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

import androidx.lifecycle.LifecycleOwner;

/**
 * One name for several things the app reaches through it: the shared instance whose handle
 * WidgetApp hands to ProgressDialogs, the app's preferences, the dispose scope of a screen, the
 * base of the emoji text helpers (its methods leave the text view's input as it is), and the
 * About screen's line item type.
 */
public class MediaScanner {

    /**
     * The instance is created eagerly with the class, so getInstance always returns the same
     * object.
     */
    private static final MediaScanner INSTANCE = new MediaScanner();

    public final Object handle = new Object();

    public static MediaScanner getInstance() {
        return INSTANCE;
    }

    public static AppPreferences preferences() {
        return AppPreferences.get();
    }

    public static DisposeScope scopeOf(LifecycleOwner owner) {
        // Each call makes a new scope; separate calls never share one.
        return new DisposeScope(owner);
    }

    /**
     * These methods change nothing: filters and the transformation method come back as given, and
     * isEnabled is always true.
     */
    public void setAllCaps(boolean allCaps) {
    }

    public void setEnabled(boolean enabled) {
    }

    public boolean isEnabled() {
        return true;
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }
}
