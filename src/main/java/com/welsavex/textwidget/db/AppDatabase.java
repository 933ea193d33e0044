/*
 * Room database base type that exposes the widget DAO. Its static holder is a synchronized lazy
 * value built by AppServiceFactory(0) on first access.
 */
package com.welsavex.textwidget.db;

import androidx.room.RoomDatabase;

import com.welsavex.base.AppServiceFactory;
import com.welsavex.base.WidgetDao;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class AppDatabase extends RoomDatabase {
    public static final Object lazyHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AppServiceFactory(0));

    public abstract WidgetDao widgetDao();
}
