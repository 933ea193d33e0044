/*
 * Takes the list of stored widgets loaded for some home-screen ids and passes it, together with
 * the provider, context and AppWidgetManager captured at construction, to
 * TextAppWidgetProvider.updateWidgets, which draws them. The kind records which provider event
 * built this consumer; accept handles both kinds the same way.
 */
package com.welsavex.base;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.welsavex.textwidget.awp.TextAppWidgetProvider;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Draws the loaded widgets on the home screen; kind 1 follows an update, kind 0 a resize.
 */
public final class UpdateWidgetsConsumer implements Consumer<List<TextStyle>> {

    private final TextAppWidgetProvider provider;
    private final Context context;
    private final AppWidgetManager appWidgetManager;
    public final int kind;

    public UpdateWidgetsConsumer(TextAppWidgetProvider provider, Context context, AppWidgetManager appWidgetManager, int kind) {
        this.provider = provider;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.kind = kind;
    }

    @Override
    public void accept(List<TextStyle> widgets) {
        TextAppWidgetProvider.updateWidgets(provider, context, appWidgetManager, widgets);
    }
}
