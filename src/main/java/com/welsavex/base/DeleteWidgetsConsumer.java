/*
 * Given the stored rows of removed widgets, deletes each one through the widget DAO inside a
 * Completable that runs on the IO scheduler, then logs how many rows there were.
 */
package com.welsavex.base;

import com.welsavex.textwidget.awp.TextAppWidgetProvider;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Removes the stored rows of widgets taken off the home screen, off the main thread.
 */
public final class DeleteWidgetsConsumer implements Consumer<List<TextStyle>> {

    private final TextAppWidgetProvider provider;
    private final int[] appWidgetIds;

    public DeleteWidgetsConsumer(TextAppWidgetProvider provider, int[] appWidgetIds) {
        this.provider = provider;
        this.appWidgetIds = appWidgetIds;
    }

    @Override
    public void accept(List<TextStyle> widgets) {
        // The DAO is fetched on the calling thread; only the delete loop runs on an IO thread.
        WidgetDao dao = DatabaseProvider.getDatabase().widgetDao();
        // An empty list deletes nothing and logs 0; Timber::e as the error handler means a failing
        // delete is logged rather than passed to RxJava's global error handler.
        Completable.fromAction(() -> {
            for (TextStyle widget : widgets) {
                dao.delete(widget);
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> Timber.d("deleted %d widgets", widgets.size()), Timber::e);
    }
}
