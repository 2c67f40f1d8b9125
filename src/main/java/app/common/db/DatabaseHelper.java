/*
 * Stores plain objects in SQLite, one table per class, by reflection. Every public operation goes
 * through db(clazz), which runs the class's CREATE TABLE IF NOT EXISTS first, so onCreate has
 * nothing to do. toValues turns fields into column values for writes, read turns cursor rows back
 * into new instances, and the row key is the @Id field, or SQLite's rowid when there is none. One
 * instance serves the process.
 */
package app.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.common.db.util.TableUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The emoji SDK's small object store over SQLite: one table per class (created on first use),
 * one column per stored field, rows mapped back by reflection.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "bqmm_emoji.db";
    private static int version = 1;
    private static UpgradeCallback upgradeCallback;
    private static DatabaseHelper instance;

    public interface UpgradeCallback {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    private DatabaseHelper(Context context) {
        // The application context is kept rather than the caller's, so the long-lived singleton
        // does not hold on to an activity.
        super(context.getApplicationContext(), DB_NAME, null, version);
    }

    /**
     * Replaces the callback on every call, but the version reaches SQLiteOpenHelper only when this
     * call creates the instance; if getInstance ran first, the version stays at 1.
     */
    public static synchronized void init(Context context, int dbVersion, UpgradeCallback callback) {
        version = dbVersion;
        upgradeCallback = callback;
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs when the given version is higher than the stored one; without a callback nothing is
        // migrated and existing tables keep their old columns.
        if (upgradeCallback != null) {
            upgradeCallback.onUpgrade(db, oldVersion, newVersion);
        }
    }

    private SQLiteDatabase db(Class<?> clazz) {
        SQLiteDatabase db = getWritableDatabase();
        // Issued on every call, before the caller's statement; IF NOT EXISTS makes repeats
        // harmless, and it does not alter a table that already exists.
        db.execSQL(SqlGenerator.createTableSql(clazz));
        return db;
    }

    public long insert(Object obj) {
        // The @Id field is left out so AUTOINCREMENT assigns the key: the third insert into an
        // empty table gets rowId 3, which setId then writes back into obj. A failed insert returns
        // -1 and leaves the id field unchanged.
        ContentValues values = toValues(obj, false);
        long rowId = db(obj.getClass()).insert(TableUtil.getTableName(obj.getClass()), null, values);
        setId(obj, rowId);
        return rowId;
    }

    public int update(Object obj) {
        Class<?> clazz = obj.getClass();
        return db(clazz).update(TableUtil.getTableName(clazz), toValues(obj, false),
                idName(clazz) + "=?", new String[]{String.valueOf(getId(obj))});
    }

    public int remove(Object obj) {
        Class<?> clazz = obj.getClass();
        // Without an @Id field the key is rowid and getId gives -1, so this delete (and update)
        // matches no row SQLite numbered itself and returns 0.
        return db(clazz).delete(TableUtil.getTableName(clazz), idName(clazz) + "=?", new String[]{String.valueOf(getId(obj))});
    }

    public void removeAll(List<?> list) {
        if (list == null) {
            return;
        }
        for (Object obj : list) {
            remove(obj);
        }
    }

    public int deleteWhere(Class<?> clazz, String where) {
        // where is used as written, with no arguments; a null where deletes every row of the
        // table.
        return db(clazz).delete(TableUtil.getTableName(clazz), where, null);
    }

    public int deleteLimit(Class<?> clazz, int limit) {
        String table = TableUtil.getTableName(clazz);
        String id = idName(clazz);
        // Deletes the limit rows with the smallest keys: with keys 1, 4 and 7 and limit 2, rows 1
        // and 4 go and 7 stays.
        return db(clazz).delete(table, id + " IN (SELECT " + id + " FROM " + table + " ORDER BY " + id + " LIMIT ?)",
                new String[]{String.valueOf(limit)});
    }

    public long count(Class<?> clazz) {
        Cursor c = db(clazz).rawQuery("SELECT COUNT(*) FROM " + TableUtil.getTableName(clazz), null);
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    public <T> List<T> queryAll(Class<T> clazz) {
        return queryWhere(clazz, null);
    }

    public <T> List<T> queryWhere(Class<T> clazz, String where) {
        // A null where returns all rows in no promised order; read closes the cursor.
        return read(clazz, db(clazz).query(TableUtil.getTableName(clazz), null, where, null, null, null, null));
    }

    public <T> List<T> queryLimit(Class<T> clazz, int limit) {
        String id = idName(clazz);
        // Returns at most limit rows in ascending key order, so the rows with the lowest keys come
        // first.
        return read(clazz, db(clazz).query(TableUtil.getTableName(clazz), null, null, null, null, null,
                id == null ? null : id, String.valueOf(limit)));
    }

    private static String idName(Class<?> clazz) {
        Field f = TableUtil.getIdField(clazz);
        return f == null ? "rowid" : f.getName();
    }

    private static long getId(Object obj) {
        Field f = TableUtil.getIdField(obj.getClass());
        try {
            return f == null ? -1 : ((Number) f.get(obj)).longValue();
        } catch (IllegalAccessException e) {
            return -1;
        }
    }

    private static void setId(Object obj, long rowId) {
        Field f = TableUtil.getIdField(obj.getClass());
        if (f == null || rowId < 0) {
            return;
        }
        try {
            if (f.getType() == long.class || f.getType() == Long.class) {
                f.set(obj, rowId);
            } else {
                f.set(obj, (int) rowId);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private static ContentValues toValues(Object obj, boolean withId) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : TableUtil.getColumns(obj.getClass())) {
                // Both callers pass false, so the key is never among the written columns and an
                // update cannot change it.
                if (!withId && f.isAnnotationPresent(app.db.annotation.Id.class)) {
                    continue;
                }
                Object v = f.get(obj);
                String name = f.getName();
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof Boolean) {
                    values.put(name, ((Boolean) v) ? 1 : 0);
                } else if (v instanceof Integer) {
                    values.put(name, (Integer) v);
                } else if (v instanceof Long) {
                    values.put(name, (Long) v);
                } else if (v instanceof Float) {
                    values.put(name, (Float) v);
                } else if (v instanceof Double) {
                    values.put(name, (Double) v);
                } else if (v instanceof java.util.Date) {
                    values.put(name, ((java.util.Date) v).getTime());
                } else {
                    values.put(name, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return values;
    }

    private static <T> List<T> read(Class<T> clazz, Cursor c) {
        List<T> list = new ArrayList<>();
        try {
            List<Field> fields = TableUtil.getColumns(clazz);
            while (c.moveToNext()) {
                // Needs a no-argument constructor that reflection can call; if creating an
                // instance fails, the rows read so far are returned.
                T obj = clazz.newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    // A column missing from the cursor or holding NULL leaves the field as the
                    // constructor set it, and so does a field of a type not listed below.
                    if (i < 0 || c.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == int.class || t == Integer.class) {
                        f.set(obj, c.getInt(i));
                    } else if (t == long.class || t == Long.class) {
                        f.set(obj, c.getLong(i));
                    } else if (t == boolean.class || t == Boolean.class) {
                        f.set(obj, c.getInt(i) != 0);
                    } else if (t == float.class || t == Float.class) {
                        f.set(obj, c.getFloat(i));
                    } else if (t == double.class || t == Double.class) {
                        f.set(obj, c.getDouble(i));
                    } else if (t == java.util.Date.class) {
                        f.set(obj, new java.util.Date(c.getLong(i)));
                    } else if (t == String.class) {
                        f.set(obj, c.getString(i));
                    }
                }
                list.add(obj);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        } finally {
            c.close();
        }
        return list;
    }
}
