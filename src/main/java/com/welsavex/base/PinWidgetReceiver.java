package com.welsavex.base;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The launcher's answer to a pin request: the stored widget (extra "id") now has a home-screen
 * widget id, which is stored with it and told on the bus, and the widget is drawn.
 */
public final class PinWidgetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long rowId = intent.getLongExtra("id", 0L);
        int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // Both extras are required. A missing one reads as 0 or as the invalid id and ends the
        // call here.
        if (rowId == 0L || widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            return;
        }
        Context app = context.getApplicationContext();
        // goAsync keeps the broadcast alive until finish is called, and doFinally calls it on
        // success and on error alike.
        PendingResult pending = goAsync();
        // The database write runs on the io scheduler, off the main thread.
        Completable.fromAction(() -> DatabaseProvider.getDatabase().widgetDao().setWidgetId(rowId, widgetId))
            .subscribeOn(Schedulers.io())
            .doFinally(pending::finish)
            .subscribe(() -> {
                // The bus post and the redraw happen only after the widget id has been stored.
                EventStream.bus().post(new EventHub.WidgetPinned(rowId, widgetId));
                SaveCallback.redraw(app, widgetId);
            }, Timber::e);
    }
}
