package com.welsavex.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * The app's activities draw edge to edge: the top bar takes the status bar's height as padding,
 * the bottom view the navigation bar's, and the third view, when given, the side insets.
 */
public class BaseActivity extends AppCompatActivity {

    public void applyInsets(View top, View bottom, View sides) {
        // Without this the window keeps clear of the bars, and the insets below would never reach
        // these views.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // The padding is captured once, so each inset pass adds bars.bottom to the original value
        // instead of to the last result.
        int bottomPadding = bottom.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The top view's own top padding is replaced by the status bar height, not added to
            // it.
            top.setPadding(top.getPaddingLeft(), bars.top, top.getPaddingRight(), top.getPaddingBottom());
            bottom.setPadding(bottom.getPaddingLeft(), bottom.getPaddingTop(), bottom.getPaddingRight(),
                bottomPadding + bars.bottom);
            if (sides != null) {
                sides.setPadding(bars.left, sides.getPaddingTop(), bars.right, sides.getPaddingBottom());
            }
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }
}
