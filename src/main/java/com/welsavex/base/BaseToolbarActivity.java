package com.welsavex.base;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * An activity with its own toolbar as the action bar, whose Up arrow goes back.
 */
public class BaseToolbarActivity extends BaseActivity {

    public void setupToolbar(MaterialToolbar toolbar) {
        setSupportActionBar(toolbar);
        // The action bar can be null, so the Up arrow is enabled only when there is one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The listener is set on the toolbar itself, so Up goes back even without an action bar.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
