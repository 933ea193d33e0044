/*
 * Runs the app's work on the "widget" table, one row per TextStyle. Inserts, updates and deletes
 * each go through a Room adapter inside a transaction, while setWidgetId compiles its own
 * statement to link a stored row to the home-screen widget id it was placed under. loadByIds wraps
 * getByWidgetIds in a Single so the query runs only when subscribed, on the subscriber's
 * scheduler. Rows are read back by finding each column by name from DatabaseCallback.COLUMNS, so
 * the table's column order does not matter.
 */
package com.welsavex.base;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * Reads and writes the "widget" rows of the database: one TextStyle each.
 */
public class WidgetDao {

    /**
     * These are public fields set from outside; they must be filled in before any method is
     * called.
     */
    public RoomDatabase database;
    public WidgetInsertAdapter insertAdapter;
    public WidgetChangeAdapter deleteAdapter;
    public WidgetChangeAdapter updateAdapter;

    /** Stores a new widget and returns its row id. */
    public long insert(TextStyle widget) {
        // Room's guard against making this blocking call inside a coroutine-based transaction.
        database.assertNotSuspendingTransaction();
        return database.runInTransaction(() -> insertAdapter.insertAndReturnId(widget));
    }

    public int update(TextStyle widget) {
        // update and delete return the number of rows changed, 0 when no row has the widget's id.
        return change(updateAdapter, widget);
    }

    public int delete(TextStyle widget) {
        return change(deleteAdapter, widget);
    }

    private int change(WidgetChangeAdapter adapter, TextStyle widget) {
        database.assertNotSuspendingTransaction();
        return database.runInTransaction(() -> adapter.handle(widget));
    }

    /** Stores the home-screen widget id under which the launcher placed a stored widget. */
    public void setWidgetId(long id, int widgetId) {
        database.assertNotSuspendingTransaction();
        // Parameter 1 takes the new widgetId, parameter 2 the row id.
        SupportSQLiteStatement statement = database.compileStatement("UPDATE `widget` SET `widgetId` = ? WHERE `id` = ?");
        statement.bindLong(1, widgetId);
        statement.bindLong(2, id);
        database.runInTransaction(statement::executeUpdateDelete);
    }

    /** The widgets placed under the given home-screen widget ids, loaded when subscribed. */
    public Single<List<TextStyle>> loadByIds(int[] widgetIds) {
        // fromCallable defers the query until subscription and delivers any exception as the
        // Single's error.
        return Single.fromCallable(() -> getByWidgetIds(widgetIds));
    }

    public List<TextStyle> getByWidgetIds(int[] widgetIds) {
        StringBuilder sql = new StringBuilder("SELECT * FROM `widget` WHERE `widgetId` IN (");
        for (int i = 0; i < widgetIds.length; i++) {
            // One placeholder per id: ids {5, 9} give "IN (?,?)", bound to 5 and 9 below.
            sql.append(i == 0 ? "?" : ",?");
        }
        // acquire is told the placeholder count so the pooled query can hold that many arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.append(")").toString(), widgetIds.length);
        for (int i = 0; i < widgetIds.length; i++) {
            query.bindLong(i + 1, widgetIds[i]);
        }
        database.assertNotSuspendingTransaction();
        // The cursor is not copied into memory and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<TextStyle> widgets = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                widgets.add(read(cursor));
            }
            return widgets;
        } finally {
            // Closing the cursor and handing the query back to Room's pool happen even when
            // reading a row throws.
            cursor.close();
            query.release();
        }
    }

    private static TextStyle read(Cursor c) {
        // Columns 9 to 15 are stored as integers and read as booleans, nonzero meaning true; the
        // argument order must match TextStyle's constructor.
        return new TextStyle(c.getLong(column(c, 0)), c.getString(column(c, 1)), c.getString(column(c, 2)),
            c.getInt(column(c, 3)), c.getFloat(column(c, 4)), c.getInt(column(c, 5)), c.getInt(column(c, 6)),
            c.getInt(column(c, 7)), c.getInt(column(c, 8)), c.getInt(column(c, 9)) != 0,
            c.getInt(column(c, 10)) != 0, c.getInt(column(c, 11)) != 0, c.getInt(column(c, 12)) != 0,
            c.getInt(column(c, 13)) != 0, c.getInt(column(c, 14)) != 0, c.getInt(column(c, 15)) != 0,
            c.getLong(column(c, 16)), c.getFloat(column(c, 17)), c.getFloat(column(c, 18)),
            c.getInt(column(c, 19)), c.getInt(column(c, 20)), c.getInt(column(c, 21)),
            c.getInt(column(c, 22)), c.getInt(column(c, 23)));
    }

    private static int column(Cursor cursor, int index) {
        // The name is the first entry of each COLUMNS row; a column the cursor lacks throws
        // instead of a wrong column being read.
        return AndroidUtils.getColumnIndexOrThrow(cursor, DatabaseCallback.COLUMNS[index][0]);
    }
}
