/*
 * Puts emoji handling for a TextView behind a switch. While EmojiSupport.instance is null, the
 * caps, transformation and filter calls return their inputs unchanged or do nothing. Once the
 * instance exists, each call goes through an EmojiHelperDelegate built for that TextView.
 */
package com.welsavex.base;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiEditTextHelper extends MediaScanner {

    public final EmojiHelperDelegate helper;

    public EmojiEditTextHelper(TextView textView) {
        this.helper = new EmojiHelperDelegate(textView);
    }

    // each call is skipped while emoji support has not been initialised

    @Override
    public final void setAllCaps(boolean z) {
        if (EmojiSupport.instance == null) {
            return;
        }
        this.helper.setAllCaps(z);
    }

    /**
     * The flag is stored on the delegate even when support is absent, so isEnabled reports it
     * either way; with support present, the delegate's own setEnabled handles it.
     */
    @Override
    public final void setEnabled(boolean z) {
        EmojiHelperDelegate cd = this.helper;
        if (EmojiSupport.instance == null) {
            cd.enabled = z;
        } else {
            cd.setEnabled(z);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (EmojiSupport.instance == null) {
            return transformationMethod;
        }
        return this.helper.wrapTransformationMethod(transformationMethod);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        if (EmojiSupport.instance == null) {
            return inputFilterArr;
        }
        return this.helper.getFilters(inputFilterArr);
    }

    @Override
    public final boolean isEnabled() {
        return this.helper.enabled;
    }
}
