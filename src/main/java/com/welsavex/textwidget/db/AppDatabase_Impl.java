/*
 * Room implementation of the widget database. It opens widgets.db through the framework SQLite
 * helper, using DatabaseCallback for schema callbacks and the identity hash. It tracks the widget
 * table for invalidation, lists the auto-migrations, and lazily builds one WidgetDao wired with
 * its insert, delete and update adapters. clearAllTables empties the table inside a transaction,
 * then checkpoints the log and vacuums the file.
 */
package com.welsavex.textwidget.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.welsavex.base.DatabaseCallback;
import com.welsavex.base.WidgetInsertAdapter;
import com.welsavex.base.WidgetChangeAdapter;
import com.welsavex.base.DbMigration;
import com.welsavex.base.WidgetDao;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Declared volatile so the unlocked null check in widgetDao sees a fully built DAO.
     */
    public volatile WidgetDao _widgetDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, meaning no shadow tables and no views, so invalidation covers only
        // the widget table.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "widget");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        DatabaseCallback callback = new DatabaseCallback(10, this);
        // Schema version 7 (the callback's); raising it needs a matching migration in getAutoMigrations.
        RoomOpenHelper helperConfig = new RoomOpenHelper(config, callback, DatabaseCallback.IDENTITY_HASH, DatabaseCallback.IDENTITY_HASH);
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name("widgets.db").callback(helperConfig).build());
    }

    @Override
    public final List getAutoMigrations(Map map) {
        ArrayList list = new ArrayList();
        // Steps 1 to 2, 2 to 3, 3 to 4 and 5 to 6 are given explicitly, and the one-argument
        // entries take their versions from DbMigration itself.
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
        // An empty set means no auto-migration spec classes have to be supplied.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // WidgetDao is registered with an empty list, so it needs no type converters.
        hashMap.put(WidgetDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and vacuum below all block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `widget`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // These steps run even when the delete fails. VACUUM runs only when no transaction is
            // open, because SQLite rejects it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final WidgetDao widgetDao() {
        WidgetDao dao;
        // Fast path: once the DAO is set, it is returned without locking.
        if (this._widgetDao != null) {
            return this._widgetDao;
        }
        synchronized (this) {
            // The check is repeated under the lock, so concurrent first callers build exactly one
            // DAO.
            if (this._widgetDao == null) {
                dao = new WidgetDao();
                dao.database = this;
                Intrinsics.checkNotNullParameter(this, "database");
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
