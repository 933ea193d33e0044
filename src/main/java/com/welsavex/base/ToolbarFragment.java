package com.welsavex.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.welsavex.arttextwidget.R;

public abstract class ToolbarFragment extends O4 {
    public Toolbar toolbar;

    public abstract String getTitleText();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The layout must contain R.id.toolbar. Without it the toolbar is null and the listener
        // setup fails.
        toolbar = view.findViewById(R.id.toolbar);
        ((J4) H()).y(toolbar);

        final String title = getTitleText();
        // A null or empty title leaves the toolbar's current title untouched.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
        toolbar.setNavigationOnClickListener(new e7(4, this));
    }
}
