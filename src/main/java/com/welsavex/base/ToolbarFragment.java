/*
 * Base fragment that, once its view exists, installs the view's toolbar as the activity's action
 * bar, sets the subclass title unless it is empty, and routes navigation clicks to the activity's
 * back handling. The layout needs an R.id.toolbar, and the host must be an AppCompatActivity.
 */
package com.welsavex.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.welsavex.arttextwidget.R;

public abstract class ToolbarFragment extends Fragment {
    public Toolbar toolbar;

    public abstract String getTitleText();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);

        final String title = getTitleText();
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
    }
}
