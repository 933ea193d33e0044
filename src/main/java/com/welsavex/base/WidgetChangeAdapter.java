/*
 * Gives Room the SQL and the bound values for deleting or updating a stored TextStyle row, found
 * by its id. The update sets every column named in DatabaseCallback.COLUMNS, and
 * WidgetInsertAdapter.bindColumns fills them in that same order, so the column list and the
 * binding must stay in step.
 */
package com.welsavex.base;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes (kind 0) or updates (kind 1) the "widget" row of a TextStyle, found by its id.
 */
public final class WidgetChangeAdapter extends EntityDeletionOrUpdateAdapter<TextStyle> {

    public final int kind;

    public WidgetChangeAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 0) {
            return "DELETE FROM `widget` WHERE `id` = ?";
        }
        StringBuilder sql = new StringBuilder("UPDATE OR ABORT `widget` SET ");
        for (int i = 0; i < DatabaseCallback.COLUMNS.length; i++) {
            // Each column adds `name` = ?, so columns a and b give UPDATE OR ABORT `widget` SET
            // `a` = ?,`b` = ? WHERE `id` = ?.
            sql.append(i == 0 ? "`" : ",`").append(DatabaseCallback.COLUMNS[i][0]).append("` = ?");
        }
        return sql.append(" WHERE `id` = ?").toString();
    }

    @Override
    public void bind(SupportSQLiteStatement statement, TextStyle widget) {
        if (kind == 0) {
            // Deletion has a single placeholder, the row id.
            statement.bindLong(1, widget.id);
            return;
        }
        WidgetInsertAdapter.bindColumns(statement, widget);
        // The id fills the last placeholder, one past the column count because SQL parameters
        // start at 1: with 3 columns the id is parameter 4.
        statement.bindLong(DatabaseCallback.COLUMNS.length + 1, widget.id);
    }
}
