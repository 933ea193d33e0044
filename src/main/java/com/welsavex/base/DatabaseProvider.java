/*
 * A Kotlin Lazy computes its value on the first getValue call and returns that same object
 * afterwards.
 */
package com.welsavex.base;

import com.welsavex.textwidget.db.AppDatabase;

import kotlin.Lazy;

/**
 * The app's one database, AppDatabase.lazyHolder's value.
 */
public final class DatabaseProvider {

    private DatabaseProvider() {
    }

    public static AppDatabase getDatabase() {
        return (AppDatabase) ((Lazy) AppDatabase.lazyHolder).getValue();
    }
}
