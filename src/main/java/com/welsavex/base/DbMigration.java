package com.welsavex.base;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One step of the schema's migration path; step k alone goes from version k + 1 to k + 2. The
 * older schemas are not known here, so a step leaves the stored rows as they are.
 */
public final class DbMigration extends Migration {

    public final int step;

    public DbMigration(int from, int to, int step) {
        super(from, to);
        this.step = step;
    }

    public DbMigration(int step) {
        // Example: step 0 goes from version 1 to 2, and step 5 from 6 to 7, the current schema.
        this(step + 1, step + 2, step);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
    }
}
