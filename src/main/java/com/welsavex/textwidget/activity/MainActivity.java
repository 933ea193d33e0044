/*
 * Shows the app's first screen: a toolbar, a floating add button and an About menu entry. The add
 * button launches EditorActivity through an activity-result launcher whose callback is
 * TaskHolder's showRateUsDialog. Each time window insets are applied, they are handed to a
 * FabInsetsListener built with 16 dp margins.
 */
package com.welsavex.textwidget.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.welsavex.arttextwidget.R;
import com.welsavex.base.AndroidUtils;
import com.welsavex.base.FabInsetsListener;
import com.welsavex.base.InsetsSnapshot;
import com.welsavex.base.TaskHolder;

/**
 * The launcher screen: its add button opens the editor on a new widget, whose result offers the
 * rate-us dialog, and its menu opens About.
 */
public final class MainActivity extends AppCompatActivity {

    public MainActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new MainActivityBinding((CoordinatorLayout) getLayoutInflater().inflate(R.layout.main_activity, null, false));
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        // The launcher is registered in onCreate because the Activity Result API needs
        // registration before the activity is started; the callback gets the editor's result
        // whatever its result code.
        ActivityResultLauncher<Intent> editorLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new TaskHolder(4, this)::showRateUsDialog);
        binding.addBtn.setOnClickListener(v -> editorLauncher.launch(new Intent(this, EditorActivity.class)));
        int margin = AndroidUtils.dpToPx(16);
        FabInsetsListener fabInsets = new FabInsetsListener(this, margin, margin, margin);
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, (view, insets) -> {
            // The listener returns the insets unconsumed, so children still receive them.
            fabInsets.invoke(new InsetsSnapshot(insets));
            return insets;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the About item is handled here; the rest fall through to the default handling.
        if (item.getItemId() == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
