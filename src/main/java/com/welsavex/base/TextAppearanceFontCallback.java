package com.welsavex.base;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class TextAppearanceFontCallback extends ResourcesCompat.FontCallback {
    public final Wh textView;
    public final Fy textAppearance;

    public TextAppearanceFontCallback(Fy textAppearance, Wh textView) {
        this.textAppearance = textAppearance;
        this.textView = textView;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        Fy fy = this.textAppearance;
        // Applies style fy.c to the fetched typeface before passing it to the view.
        fy.n = Typeface.create(typeface, fy.c);
        fy.m = true;
        textView.w(fy.n, false);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // m is set on failure too, so both outcomes mark the load as finished.
        this.textAppearance.m = true;
        textView.v(reason);
    }
}
