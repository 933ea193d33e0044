/*
 * Measures the pixel width and height an activity is shown in: on API 30 and later from the
 * current window metrics' bounds, before that from the resources' display metrics.
 */
package com.welsavex.base;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Size;

/**
 * The size of the window an activity is shown in, in pixels.
 */
public final class Screens {

    private Screens() {
    }

    public static Size getScreenSize(Activity activity) {
        // getCurrentWindowMetrics exists only from API 30, so older devices take the branch below.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
            return new Size(bounds.width(), bounds.height());
        }
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }
}
