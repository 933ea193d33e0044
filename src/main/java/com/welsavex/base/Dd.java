package com.welsavex.base;

/**
 * Emoji support of a text view.
 */
public final class Dd {

    public final android.widget.TextView textView;

    public Dd(android.widget.TextView textView) {
        this.textView = textView;
    }
}
