/*
 * Applies system-bar insets to the About screen each time the window dispatches them: the app bar
 * gets padding at the top and sides, and the list at the sides and bottom. The list's bottom
 * padding is rebuilt from listPaddingBottom on every call, so repeated dispatches never stack.
 */
package com.welsavex.base;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welsavex.arttextwidget.R;

/**
 * Drawing edge to edge, the About screen keeps its header below the status bar and its list's end
 * above the navigation bar.
 */
public final class AboutInsetsListener implements OnApplyWindowInsetsListener {

    private final Activity activity;
    private final View root;
    private final AppBarLayout appBarLayout;
    private final int listPaddingBottom;

    public AboutInsetsListener(Activity activity, View root, AppBarLayout appBarLayout, int listPaddingBottom) {
        this.activity = activity;
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.listPaddingBottom = listPaddingBottom;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        appBarLayout.setPadding(bars.left, bars.top, bars.right, 0);
        RecyclerView list = activity.findViewById(R.id.list);
        // The list's top padding stays as the layout set it. Example: a listPaddingBottom of 24 px
        // and a 48 px navigation bar give 72 px.
        list.setPadding(bars.left, list.getPaddingTop(), bars.right, listPaddingBottom + bars.bottom);
        return insets;
    }
}
