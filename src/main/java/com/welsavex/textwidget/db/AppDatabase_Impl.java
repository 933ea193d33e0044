package com.welsavex.textwidget.db;

import android.app.Application;

import com.welsavex.base.OpenHelper;
import com.welsavex.base.DatabaseCallback;
import com.welsavex.base.Intrinsics;
import com.welsavex.base.ChangeTracker;
import com.welsavex.base.FrameworkOpenHelper;
import com.welsavex.base.WidgetInsertAdapter;
import com.welsavex.base.WidgetChangeAdapter;
import com.welsavex.base.DbMigration;
import com.welsavex.base.WidgetDao;
import com.welsavex.base.MainBinding;
import com.welsavex.base.OpenHelperConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int DEFAULT_VALUE = 0;
    public volatile WidgetDao _widgetDao;

    @Override
    public final ChangeTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new ChangeTracker(this, hashMap, hashMap2, "widget");
    }

    @Override
    public final OpenHelper createOpenHelper(MainBinding config) {
        DatabaseCallback callback = new DatabaseCallback(10, this);
        OpenHelperConfig helperConfig = new OpenHelperConfig();
        // Schema version 7; raising it needs a matching migration in getAutoMigrations.
        helperConfig.version = 7;
        helperConfig.configuration = config;
        helperConfig.callback = callback;
        return new FrameworkOpenHelper((Application) config.context, "widgets.db", helperConfig);
    }

    /**
     * Migrations chain 1→2→3→4 and 5→6; the steps built with one argument fill the other gaps in
     * the path to version 7.
     */
    @Override
    public final List getAutoMigrations(Map map) {
        ArrayList list = new ArrayList();
        list.add(new DbMigration(1, 2, 0));
        list.add(new DbMigration(2, 3, 1));
        list.add(new DbMigration(3, 4, 2));
        list.add(new DbMigration(3));
        list.add(new DbMigration(5, 6, 4));
        list.add(new DbMigration(5));
        return list;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(WidgetDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final WidgetDao widgetDao() {
        WidgetDao dao;
        // Double-checked locking: the volatile field lets a published DAO be read without the
        // lock, and the second check inside the lock creates it only once.
        if (this._widgetDao != null) {
            return this._widgetDao;
        }
        synchronized (this) {
            if (this._widgetDao == null) {
                dao = new WidgetDao();
                dao.database = this;
                Intrinsics.checkNotNullParameter(this, "database");
                // All adapters are attached before the DAO is published to the field, so other
                // threads never see a partly set up DAO.
                dao.insertAdapter = new WidgetInsertAdapter(this);
                dao.deleteAdapter = new WidgetChangeAdapter(this, 0);
                dao.updateAdapter = new WidgetChangeAdapter(this, 1);
                this._widgetDao = dao;
            }
            dao = this._widgetDao;
        }
        return dao;
    }
}
