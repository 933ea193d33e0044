/*
 * Stores the editor's widget off the main thread, then, back on the main thread, updates the
 * editor's state. If the widget is already placed on the home screen, it is redrawn; if not, the
 * launcher is asked to pin it, and PinWidgetReceiver handles the answer. The editor's saving flag
 * is set before the write and cleared when it completes.
 */
package com.welsavex.base;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.welsavex.textwidget.activity.EditorActivity;
import com.welsavex.textwidget.awp.TextAppWidgetProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Saves the editor's widget: stores it (insert when new, update when stored), then redraws it
 * when it is on the home screen, or asks the launcher to place it.
 */
public final class SaveCallback {

    private final EditorActivity activity;

    public SaveCallback(EditorActivity activity) {
        this.activity = activity;
    }

    public void proceed() {
        EditorData data = activity.data;
        TextStyle widget = data.widget;
        // Stays true until saved runs; if the write fails, nothing here clears it.
        data.saving = true;
        // Set before the write so the stored row carries this save's time.
        widget.updateTime = System.currentTimeMillis();
        WidgetDao dao = DatabaseProvider.getDatabase().widgetDao();
        // Runs on the I/O scheduler so the database is not touched on the main thread.
        Single.fromCallable(() -> {
            // An id of 0 means the widget was never stored. The id returned by insert is assigned
            // to the widget, so later saves take the update path instead.
            if (widget.id == 0L) {
                widget.id = dao.insert(widget);
            } else {
                dao.update(widget);
            }
            return widget;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ScopedSingleObserver(MediaScanner.scopeOf(activity).scope, saved -> saved(data, widget)));
    }

    private void saved(EditorData data, TextStyle widget) {
        data.saving = false;
        // A new snapshot of the saved widget is taken, so later changes are compared against what
        // is now stored.
        data.snapshot = SaveRequest.snapshotOf(widget);
        if (widget.skinId == Integer.MIN_VALUE) {
            MediaScanner.preferences().setLastSkin(widget.findSkin());
        }
        // These are the ids the home screen has placed; the result may be null, in which case the
        // loop is skipped.
        int[] placed = WidgetHelper.getAppWidgetIds(activity);
        if (placed != null) {
            for (int id : placed) {
                // Redraws and stops as soon as the saved widget's id is among them, so a placed
                // widget is never offered for pinning again.
                if (id == widget.widgetId) {
                    redraw(activity, id);
                    return;
                }
            }
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        // Pinning is only requested when the launcher supports it; otherwise the save ends without
        // placing the widget.
        if (manager != null && manager.isRequestPinAppWidgetSupported()) {
            Intent callback = new Intent(activity, PinWidgetReceiver.class).putExtra("id", widget.id);
            // Using the row id as the request code keeps the PendingIntents of different widgets
            // apart, and FLAG_UPDATE_CURRENT refreshes the extras. FLAG_MUTABLE lets the launcher
            // add EXTRA_APPWIDGET_ID, which PinWidgetReceiver reads.
            PendingIntent pinned = PendingIntent.getBroadcast(activity, (int) widget.id, callback,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            manager.requestPinAppWidget(new ComponentName(activity, TextAppWidgetProvider.class), null, pinned);
        }
    }

    /** Asks the widget provider to draw the widget again from its stored settings. */
    static void redraw(Context context, int widgetId) {
        // The broadcast names the provider explicitly and carries only this one id, so only that
        // widget is updated.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(new ComponentName(context, TextAppWidgetProvider.class))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
        context.sendBroadcast(update);
    }
}
