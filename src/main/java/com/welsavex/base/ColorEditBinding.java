package com.welsavex.base;

import android.view.View;

/**
 * The views of R.layout.activity_color_edit that the colour screen uses.
 */
public final class ColorEditBinding {

    /**
     * The fields are public and stay null until a caller fills them.
     */
    public View root;
    public View appBarLayout;
    public View bgColorBtn;
    public View boxLayout;
    public View fgColorBtn;
    public View textView;
    public View toolbar;
}
