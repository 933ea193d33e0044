package com.welsavex.base;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.welsavex.textwidget.awp.TextAppWidgetProvider;

/**
 * The app's placed home-screen widgets and their corner radius.
 */
public final class WidgetHelper {

    public static final WidgetHelper INSTANCE = new WidgetHelper();
    /**
     * Names the same object as INSTANCE.
     */
    public static final WidgetHelper COMPANION = INSTANCE;

    private WidgetHelper() {
    }

    /** The ids of this app's placed widgets; null when there is no widget service. */
    public static int[] getAppWidgetIds(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return null;
        }
        // Covers only TextAppWidgetProvider widgets. The array is empty when none are placed.
        return manager.getAppWidgetIds(new ComponentName(context, TextAppWidgetProvider.class));
    }

    /** The launcher's widget corner radius in pixels (16 dp before Android 12). */
    public static float cornerRadius(Context context) {
        // API 31 is Android 12, the first level that has this system dimension.
        if (Build.VERSION.SDK_INT >= 31) {
            return context.getResources().getDimension(android.R.dimen.system_app_widget_background_radius);
        }
        // The same fallback size is used on every device below API 31.
        return AndroidUtils.dpToPxFloat(16);
    }
}
