/*
 * Gives Room the create, drop and validate steps of the widget table from one shared list,
 * COLUMNS, so the created shape and the checked shape cannot drift apart. Room runs
 * createAllTables on a fresh database and onValidateSchema when it opens one; version 7 is passed
 * to the base class.
 */
package com.welsavex.base;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and validates the "widget" table of schema version 7: one column for each field
 * of TextStyle.
 */
public final class DatabaseCallback extends RoomOpenHelper.Delegate {

    public static final String IDENTITY_HASH = "a6c3f0f1d5c7e1b1c0e84b5cf0d1e2a7";

    /**
     * Holds the name and SQL type of each column, in table order. The first entry must stay id,
     * because both the create loop and the primary-key position depend on it.
     */
    static final String[][] COLUMNS = {
        {"id", "INTEGER"}, {"title", "TEXT"}, {"text", "TEXT"}, {"skinId", "INTEGER"},
        {"textSize", "REAL"}, {"fontId", "INTEGER"}, {"widgetId", "INTEGER"}, {"decorId", "INTEGER"},
        {"textAlign", "INTEGER"}, {"bold", "INTEGER"}, {"italic", "INTEGER"}, {"underline", "INTEGER"},
        {"strikethrough", "INTEGER"}, {"shadow", "INTEGER"}, {"hollowOut", "INTEGER"},
        {"transparentBg", "INTEGER"}, {"updateTime", "INTEGER"}, {"textSpacing", "REAL"},
        {"lineHeight", "REAL"}, {"opacity", "INTEGER"}, {"borderType", "INTEGER"},
        {"gridLine", "INTEGER"}, {"customBgColor", "INTEGER"}, {"customFgColor", "INTEGER"}
    };

    public final int kind;
    public final RoomDatabase database;

    public DatabaseCallback(int kind, RoomDatabase database) {
        super(7);
        this.kind = kind;
        this.database = database;
    }

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL");
        // Starts at 1 because id was already written with its primary-key clause; every other
        // column is NOT NULL.
        for (int i = 1; i < COLUMNS.length; i++) {
            sql.append(", `").append(COLUMNS[i][0]).append("` ").append(COLUMNS[i][1]).append(" NOT NULL");
        }
        db.execSQL(sql.append(")").toString());
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads the identity hash in row 42 when it opens the database and compares it with
        // the hash it expects for this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        // Only the widget table is dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `widget`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase db) {
    }

    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>();
        for (int i = 0; i < COLUMNS.length; i++) {
            // Every column is expected to be NOT NULL with no default. id alone has primary-key
            // position 1; the rest have 0.
            columns.put(COLUMNS[i][0], new TableInfo.Column(COLUMNS[i][0], COLUMNS[i][1], true,
                i == 0 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        TableInfo expected = new TableInfo("widget", columns, new HashSet<>(), new HashSet<>());
        TableInfo existing = TableInfo.read(db, "widget");
        // Any difference, such as a missing column, a changed type or a nullable column, fails
        // validation, with both shapes in the message.
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false,
                "widget(TextStyle).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
