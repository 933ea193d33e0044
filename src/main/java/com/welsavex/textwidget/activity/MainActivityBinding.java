/*
 * Holds the main screen's root, toolbar and add button, found once by id in the inflated layout.
 */
package com.welsavex.textwidget.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welsavex.arttextwidget.R;

/**
 * The views of R.layout.main_activity.
 */
public final class MainActivityBinding {

    public final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final View addBtn;

    public MainActivityBinding(CoordinatorLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        // The cast fails at construction if add_btn is not a FloatingActionButton, though the
        // field keeps the plain View type.
        this.addBtn = (FloatingActionButton) root.findViewById(R.id.add_btn);
    }
}
