/*
 * Home-screen widget provider that turns each stored TextStyle into a bitmap and reacts to clicks
 * on it. onUpdate keeps only the requested ids that WidgetHelper reports, loads their data off the
 * main thread through RxJava, and hands the result to an UpdateWidgetsConsumer on the main thread.
 * updateWidgets sizes each widget from the host's options, renders the style, puts the image in a
 * RemoteViews, and attaches a click broadcast whose action carries the widget id and whose extra
 * carries the style. onReceive reads that style back and opens the editor. Deletions and option
 * changes load rows through the DAO, and the other callbacks only log.
 */
package com.welsavex.textwidget.awp;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;
import android.widget.RemoteViews;

import com.welsavex.arttextwidget.R;
import com.welsavex.base.PathUtils;
import com.welsavex.base.WidgetQuery;
import com.welsavex.base.UpdateWidgetsConsumer;
import com.welsavex.base.DeleteWidgetsConsumer;
import com.welsavex.base.Navigator;
import com.welsavex.base.TextStyle;
import com.welsavex.base.AndroidUtils;
import com.welsavex.base.AppEnv;
import com.welsavex.base.WidgetHelper;
import com.welsavex.base.DatabaseProvider;
import com.welsavex.textwidget.db.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class TextAppWidgetProvider extends AppWidgetProvider {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");

        super.onUpdate(context, appWidgetManager, appWidgetIds);

        Timber.Forest log = Timber.Forest;
        Intrinsics.checkNotNullExpressionValue(Arrays.toString(appWidgetIds), "toString(...)");
        context.toString();
        appWidgetManager.toString();
        log.getClass();
        Timber.d("onUpdate: %s", Arrays.toString(appWidgetIds));

        // An empty id array returns here, before any query or subscription starts.
        if (appWidgetIds.length == 0) {
            return;
        }

        Object widgetHelper = WidgetHelper.INSTANCE;
        // The helper may return null; in that case every requested id is kept as given.
        int[] libAppWidgetIds = WidgetHelper.getAppWidgetIds(context);
        ArrayList widgetIds;

        if (libAppWidgetIds != null) {
            // Keep only the ids that the helper knows about.
            widgetIds = new ArrayList();
            // For each requested id, a linear scan looks for it in the helper's ids, so the order
            // and any duplicates of appWidgetIds are kept. For example, requested {3, 7, 9} with
            // helper ids {7, 3} gives [3, 7].
            for (int id : appWidgetIds) {
                int length = libAppWidgetIds.length;
                Integer num = null;
                int candidate;
                int index = 0;
                while (index < length) {
                    candidate = libAppWidgetIds[index];
                    if (candidate == id) {
                        num = Integer.valueOf(candidate);
                        break;
                    }
                    index++;
                }
                if (num != null) {
                    widgetIds.add(id);
                }
            }
        } else {
            widgetIds = new ArrayList(appWidgetIds.length);
            for (int id : appWidgetIds) {
                widgetIds.add(Integer.valueOf(id));
            }
        }

        // The callable runs on the io scheduler, and nothing runs until the subscribe call below.
        Single single = Single.fromCallable(new WidgetQuery(widgetIds)).subscribeOn(Schedulers.io());
        // This consumer is built with 1, while onAppWidgetOptionsChanged builds one with 0.
        UpdateWidgetsConsumer consumer = new UpdateWidgetsConsumer(this, context, appWidgetManager, 1);
        try {
            // Results arrive on the main thread, and subscribe returns at once, so onUpdate
            // finishes before the query does.
            single.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    // Renders each widget's bitmap and binds its click to a broadcast back to this provider.
    public static final void updateWidgets(TextAppWidgetProvider textAppWidgetProvider, Context context, AppWidgetManager appWidgetManager, List<TextStyle> list) {
        ArrayList sizes;
        // There is one pass per style, and an empty list does nothing. A failure to render or
        // update one widget is logged and does not stop the loop.
        for (TextStyle imageSettings : list) {
            Intent intent = new Intent();
            intent.setClass(context, TextAppWidgetProvider.class);
            // Ending the action with the widget id gives every widget a distinct PendingIntent.
            // All widgets share request code 1, and intents differing only in extras would match
            // one PendingIntent and share one set of extras. onReceive matches this action by its
            // prefix.
            intent.setAction("com.welsavex.textwidget.ACTION_CLICK_TEXT_WIDGET_" + imageSettings.widgetId);
            // The whole style travels in the intent and is read back under the same "widget" key
            // in onReceive.
            intent.putExtra("widget", imageSettings);
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 1, intent, 201326592);

            int appWidgetId = imageSettings.widgetId;

            int orientation = context.getResources().getConfiguration().orientation;
            // When orientation equals 1, the width comes from the min-width option and the height
            // from the max-height option. Any other value reads the max width and the min height.
            String[] strArr = {orientation == 1 ? "appWidgetMinWidth" : "appWidgetMaxWidth", orientation == 1 ? "appWidgetMaxHeight" : "appWidgetMinHeight"};

            List keys = Arrays.asList(strArr);

            sizes = new ArrayList(keys.size());
            Iterator iter = keys.iterator();
            while (iter.hasNext()) {
                // The options bundle is fetched again for each key, and a missing key reads as 0
                // before conversion to pixels.
                Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
                sizes.add(AndroidUtils.dpToPx(Integer.valueOf(options.getInt((String) iter.next(), 0))));
            }
            // Index 0 is always the width key and index 1 the height key, because the array has
            // exactly two entries in that order.
            int w = ((Number) sizes.get(0)).intValue();
            int h = ((Number) sizes.get(1)).intValue();

            Size size;
            // Zero or a negative value in either dimension counts as no size. For example, w = 300
            // and h = 0 takes the fallback.
            if (w > 0 && h > 0) {
                size = new Size(w, h);
            } else {
                // The host reported no size: fall back to a 100dp square.
                Object config = AppEnv.INSTANCE.config;
                // Wrapping the message in a RuntimeException gives the warning a stack trace, and
                // the message includes both measured values.
                Timber.w(new RuntimeException(PathUtils.join(w, h, "getWidgetSize error: w = ", ", h = ")));
                int side = AndroidUtils.dpToPx(100);
                size = new Size(side, side);
            }

            Bitmap bitmap;
            Object widgetHelper = WidgetHelper.INSTANCE;

            // The helper supplies the corner radius for this context, and the renderer receives it
            // with the size.
            float cornerRadius = WidgetHelper.cornerRadius(context);

            try {
                bitmap = AndroidUtils.renderWidget(imageSettings, size.getWidth(), size.getHeight(), cornerRadius);
            } catch (OutOfMemoryError e) {
                Timber.e(e);
                Object config = AppEnv.INSTANCE.config;
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
            } catch (Exception e2) {
                Timber.e(e2);
                Object config = AppEnv.INSTANCE.config;
                bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(-7829368);
            }

            // A fresh RemoteViews is built for each widget with both image and click set, because
            // updateAppWidget replaces the widget's whole view.
            RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.text_widget);
            remoteView.setImageViewBitmap(R.id.photo_iv, bitmap);
            remoteView.setOnClickPendingIntent(R.id.photo_iv, broadcast);

            try {
                // Throwable is caught so that a rejected update of one widget is logged and the
                // loop moves on to the next style.
                appWidgetManager.updateAppWidget(imageSettings.widgetId, remoteView);
            } catch (Throwable th) {
                Timber.e(th);
                Object config = AppEnv.INSTANCE.config;
            }
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");

        super.onDeleted(context, appWidgetIds);
        Timber.Forest log = Timber.Forest;
        Intrinsics.checkNotNullExpressionValue(Arrays.toString(appWidgetIds), "toString(...)");
        context.toString();
        log.getClass();
        Timber.d("onDeleted: %s", Arrays.toString(appWidgetIds));

        // An empty deletion returns before the database is touched.
        if (appWidgetIds.length == 0) {
            return;
        }

        // Reading this static field makes sure AppDatabase is class-initialized before the
        // database is fetched.
        Object lazyHolder = AppDatabase.lazyHolder;
        Single single = DatabaseProvider.getDatabase().widgetDao().loadByIds(appWidgetIds)
                .subscribeOn(Schedulers.io());
        // The consumer holds the original ids as well as the rows it receives, so it has the ids
        // even if the load matches fewer rows.
        DeleteWidgetsConsumer consumer = new DeleteWidgetsConsumer(this, appWidgetIds);
        try {
            // The scheduling and error wrapping are the same as in onUpdate.
            single.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    @Override
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        super.onEnabled(context);
        Timber.Forest log = Timber.Forest;
        context.toString();
        log.getClass();
        // Only logs; nothing is set up when the first widget is added.
        Timber.d("onEnabled");
    }

    @Override
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        super.onDisabled(context);
        Timber.Forest log = Timber.Forest;
        context.toString();
        log.getClass();
        // Only logs; nothing is torn down when the last widget is removed.
        Timber.d("onDisabled");
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(newOptions, "newOptions");

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        Timber.Forest log = Timber.Forest;
        context.toString();
        appWidgetManager.toString();
        newOptions.toString();
        log.getClass();
        // A resize or other option change reloads only this widget's row. Unlike onUpdate, the id
        // is not filtered through WidgetHelper and the DAO is used instead of WidgetQuery.
        Timber.d("onAppWidgetOptionsChanged: %d %s", appWidgetId, newOptions);

        Object lazyHolder = AppDatabase.lazyHolder;
        Single single = DatabaseProvider.getDatabase().widgetDao().loadByIds(new int[]{appWidgetId})
                .subscribeOn(Schedulers.io());
        // Same consumer type as onUpdate, built here with 0 instead of 1.
        UpdateWidgetsConsumer consumer = new UpdateWidgetsConsumer(this, context, appWidgetManager, 0);
        try {
            single.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    @Override
    public final void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(oldWidgetIds, "oldWidgetIds");
        Intrinsics.checkNotNullParameter(newWidgetIds, "newWidgetIds");

        // Only logs the old-to-new id mapping; this method updates no stored row.
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        Timber.Forest log = Timber.Forest;
        Intrinsics.checkNotNullExpressionValue(Arrays.toString(oldWidgetIds), "toString(...)");
        Intrinsics.checkNotNullExpressionValue(Arrays.toString(newWidgetIds), "toString(...)");
        context.toString();
        log.getClass();
        Timber.d("onRestored: %s -> %s", Arrays.toString(oldWidgetIds), Arrays.toString(newWidgetIds));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // The base call dispatches the standard widget actions to the callbacks above, and click
        // actions fall through to the check below.
        super.onReceive(context, intent);
        Timber.Forest log = Timber.Forest;
        intent.getAction();
        context.toString();
        intent.toString();
        log.getClass();
        Timber.d("onReceive: %s", intent.getAction());

        String action = intent.getAction();

        // The prefix has no trailing underscore, so it matches every per-widget action built in
        // updateWidgets, such as the one ending in _42.
        if (action != null && action.startsWith("com.welsavex.textwidget.ACTION_CLICK_TEXT_WIDGET")) {
            TextStyle widget;
            // API 34+ uses the typed extra lookup; older versions fetch it untyped and drop any
            // value that is not a TextStyle.
            if (Build.VERSION.SDK_INT >= 34) {
                widget = intent.getParcelableExtra("widget", TextStyle.class);
            } else {
                Class<TextStyle> widgetClass = TextStyle.class;
                Object parcelableExtra = intent.getParcelableExtra("widget");
                if (!widgetClass.isInstance(parcelableExtra)) {
                    parcelableExtra = null;
                }
                widget = (TextStyle) parcelableExtra;
            }

            // A missing extra, or one of the wrong type, is null here, and the click is then
            // ignored.
            if (widget != null) {
                Navigator.openEditor(context, widget, 0x10000000, 8);
            }
        }
    }
}
