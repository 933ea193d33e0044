package com.welsavex.textwidget.db;

import com.welsavex.base.BaseDatabase;
import com.welsavex.base.DatabaseFactory;
import com.welsavex.base.Lazies;
import com.welsavex.base.LazyMode;
import com.welsavex.base.WidgetDao;

public abstract class AppDatabase extends BaseDatabase {
    /**
     * A single database factory, created lazily under a lock so concurrent first calls share one
     * instance.
     */
    public static final Object lazyHolder = Lazies.lazy(LazyMode.SYNCHRONIZED, new DatabaseFactory(0));

    public abstract WidgetDao widgetDao();
}
