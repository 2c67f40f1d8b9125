/*
 * Keeps the rows of the DAO tables through a schema change in three phases that must run in this
 * order: snapshot each existing table, let the caller's DropCreateCallback rebuild all tables,
 * then copy the snapshot back by matching column names. The listener overload only adapts its
 * listener to that callback.
 */
package com.base.baselib.greendao;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Carries the rows of the DAOs' tables over a schema upgrade: each table is copied to a temporary
 * table, all tables are dropped and created again from the current schema, and the columns the
 * old and new tables share are copied back.
 */
public class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    public interface DropCreateCallback {
        void createAllTables(Database db, boolean ifNotExists);

        void dropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, final ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        migrate(db, new DropCreateCallback() {
            @Override
            public void createAllTables(Database db, boolean ifNotExists) {
                listener.onCreateAllTables(db, ifNotExists);
            }

            @Override
            public void dropAllTables(Database db, boolean ifExists) {
                listener.onDropAllTables(db, ifExists);
            }
        }, daoClasses);
    }

    @SafeVarargs
    public static void migrate(Database db, DropCreateCallback callback,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig reads the table name from the DAO class. A table missing from the old
            // database has nothing to keep, so it is left out of saved and is only created.
            String table = new DaoConfig(db, daoClass).tablename;
            if (!tableExists(db, table)) {
                continue;
            }
            // Clears a snapshot of the same name on this connection, because CREATE ... AS fails
            // when the name is already taken.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + table + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
            saved.add(table);
        }
        // Runs only after every snapshot exists. The false flag makes creation fail if a table
        // survived the drop.
        callback.dropAllTables(db, true);
        callback.createAllTables(db, false);
        for (String table : saved) {
            String temp = table + TEMP_SUFFIX;
            // Wrapped in an ArrayList because Arrays.asList is fixed-size and retainAll would
            // throw on it. For example, new columns _id, NAME, PHONE against snapshot columns _id,
            // NAME give _id, NAME, so PHONE is NULL in the restored rows.
            List<String> common = new ArrayList<>(columns(db, table));
            common.retainAll(columns(db, temp));
            // With no shared column the table stays empty, but its snapshot is still dropped.
            if (!common.isEmpty()) {
                String cols = "\"" + TextUtils.join("\",\"", common) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + cols + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows, but the cursor still reports the column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }
}
