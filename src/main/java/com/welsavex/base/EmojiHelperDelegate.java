/*
 * Per-TextView emoji hooks that change nothing: setAllCaps ignores its argument, the
 * transformation method and input filters come back as given, and only the enabled flag is stored.
 */
package com.welsavex.base;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * Emoji support of one text view.
 */
public final class EmojiHelperDelegate {

    public final TextView textView;
    public boolean enabled = true;

    public EmojiHelperDelegate(TextView textView) {
        this.textView = textView;
    }

    public void setAllCaps(boolean allCaps) {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        return method;
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }
}
