/*
 * Looks up the emoji screen's views once by id in the inflated root and keeps them in final
 * fields, so the activity reaches them without repeated searches.
 */
package com.welsavex.emojilib;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The views of R.layout.emoji_activity.
 */
public final class EmojiBinding {

    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final ScrollView scrollView;
    public final EditText textEt;
    public final MaterialButton emojiBtn;
    public final GridView emojiPanel;

    public EmojiBinding(ConstraintLayout root) {
        this.root = root;
        // Each field's type fixes the generic findViewById result; an id absent from the layout
        // leaves its field null.
        this.toolbar = root.findViewById(com.welsavex.arttextwidget.R.id.toolbar);
        this.scrollView = root.findViewById(com.welsavex.arttextwidget.R.id.scroll_view);
        this.textEt = root.findViewById(com.welsavex.arttextwidget.R.id.text_et);
        this.emojiBtn = root.findViewById(com.welsavex.arttextwidget.R.id.emoji_btn);
        this.emojiPanel = root.findViewById(com.welsavex.arttextwidget.R.id.emoji_panel);
    }
}
