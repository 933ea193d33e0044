package com.welsavex.base;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class TextAppearanceFontCallback extends ResourcesCompat.FontCallback {
    public final com.google.android.material.resources.TextAppearanceFontCallback callback;
    public final TextAppearance textAppearance;

    public TextAppearanceFontCallback(TextAppearance textAppearance,
            com.google.android.material.resources.TextAppearanceFontCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance appearance = this.textAppearance;
        // Applies the text style to the fetched typeface before passing it to the view.
        appearance.font = Typeface.create(typeface, appearance.textStyle);
        appearance.fontResolved = true;
        callback.onFontRetrieved(appearance.font, false);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // fontResolved is set on failure too, so both outcomes mark the load as finished.
        this.textAppearance.fontResolved = true;
        callback.onFontRetrievalFailed(reason);
    }
}
