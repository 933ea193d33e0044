/*
 * Builds a Room insert statement for the widget table from the column list in
 * DatabaseCallback.COLUMNS and binds a TextStyle's fields to it. createQuery and bindColumns must
 * agree: the SQL has one placeholder per entry in COLUMNS, while bindColumns fills indexes 1 to 24
 * in a fixed order. Adding, removing or reordering a column therefore means changing both.
 */
package com.welsavex.base;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts a TextStyle as a new "widget" row; an id of 0 lets the database choose the id.
 */
public final class WidgetInsertAdapter extends EntityInsertionAdapter<TextStyle> {

    public WidgetInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a repeated id, fail this statement rather
        // than replace the existing row.
        StringBuilder sql = new StringBuilder("INSERT OR ABORT INTO `widget` (");
        StringBuilder values = new StringBuilder(") VALUES (nullif(?, 0)");
        for (int i = 0; i < DatabaseCallback.COLUMNS.length; i++) {
            // With columns a, b, c the loop gives (`a`,`b`,`c`) VALUES (nullif(?, 0),?,?); index 0
            // adds no placeholder because the nullif one already covers it.
            sql.append(i == 0 ? "`" : ",`").append(DatabaseCallback.COLUMNS[i][0]).append("`");
            if (i > 0) {
                values.append(",?");
            }
        }
        return sql.append(values).append(")").toString();
    }

    @Override
    public void bind(SupportSQLiteStatement statement, TextStyle widget) {
        bindColumns(statement, widget);
    }

    /** Binds every column in DatabaseCallback.COLUMNS order, from index 1. */
    static void bindColumns(SupportSQLiteStatement statement, TextStyle widget) {
        // Index 1 feeds the nullif placeholder, so an id of 0 is stored as NULL; the booleans
        // below are written as 1 or 0.
        statement.bindLong(1, widget.id);
        statement.bindString(2, widget.title);
        statement.bindString(3, widget.text);
        statement.bindLong(4, widget.skinId);
        statement.bindDouble(5, widget.textSize);
        statement.bindLong(6, widget.fontId);
        statement.bindLong(7, widget.widgetId);
        statement.bindLong(8, widget.decorId);
        statement.bindLong(9, widget.textAlign);
        statement.bindLong(10, widget.bold ? 1 : 0);
        statement.bindLong(11, widget.italic ? 1 : 0);
        statement.bindLong(12, widget.underline ? 1 : 0);
        statement.bindLong(13, widget.strikethrough ? 1 : 0);
        statement.bindLong(14, widget.shadow ? 1 : 0);
        statement.bindLong(15, widget.hollowOut ? 1 : 0);
        statement.bindLong(16, widget.transparentBg ? 1 : 0);
        statement.bindLong(17, widget.updateTime);
        statement.bindDouble(18, widget.textSpacing);
        statement.bindDouble(19, widget.lineHeight);
        statement.bindLong(20, widget.opacity);
        statement.bindLong(21, widget.borderType);
        statement.bindLong(22, widget.gridLine);
        statement.bindLong(23, widget.customBgColor);
        statement.bindLong(24, widget.customFgColor);
    }
}
