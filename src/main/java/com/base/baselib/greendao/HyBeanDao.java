/*
 * Maps HyBean objects to rows of HY_BEAN for greenDAO's AbstractDao. bindValues writes the seven
 * columns into slots 1 to 7, and readKey and readEntity read them back from a cursor starting at
 * an offset. The id is a primitive long in a NOT NULL column, so it is always bound and read
 * without a null check, and hasKey cannot be answered. Lng and Lat are stored as TEXT, so
 * coordinates keep whatever string form the bean holds and SQLite compares them as text, not
 * numbers.
 */
package com.base.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.base.baselib.bean.HyBean;

/**
 * DAO for table "HY_BEAN", in the form greenDAO generates it.
 */
public class HyBeanDao extends AbstractDao<HyBean, Long> {

    public static final String TABLENAME = "HY_BEAN";

    /**
     * Properties of entity HyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to cursor column offset + 0 and bind slot 1. Each later property shifts
         * both by one, so Tel is at column offset + 6 and slot 7.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        public final static Property Lng = new Property(2, String.class, "lng", false, "LNG");
        public final static Property Lat = new Property(3, String.class, "lat", false, "LAT");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Addr = new Property(5, String.class, "addr", false, "ADDR");
        public final static Property Tel = new Property(6, String.class, "tel", false, "TEL");
    }


    public HyBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but _id is nullable TEXT. _id is NOT NULL with no default, and the DAO
        // always supplies it.
        db.execSQL("CREATE TABLE " + constraint + "\"HY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CITY\" TEXT," + // 1: city
                "\"LNG\" TEXT," + // 2: lng
                "\"LAT\" TEXT," + // 3: lat
                "\"NAME\" TEXT," + // 4: name
                "\"ADDR\" TEXT," + // 5: addr
                "\"TEL\" TEXT);"); // 6: tel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HyBean entity) {
        stmt.clearBindings();
        // Bound unconditionally from the primitive id, so a bean never given an id is stored with
        // _id 0. A second such insert collides on the key unless it replaces.
        stmt.bindLong(1, entity.getId());

        // Each text field is bound only when non-null. After clearBindings an unbound slot stores
        // NULL, which readEntity turns back into null.
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }

        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(3, lng);
        }

        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(4, lat);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(6, addr);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(7, tel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HyBean entity) {
        stmt.clearBindings();
        // Uses the same slots as the DatabaseStatement overload, so a new column must be added to
        // both overloads and to both readEntity methods.
        stmt.bindLong(1, entity.getId());

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }

        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(3, lng);
        }

        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(4, lat);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(6, addr);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(7, tel);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because the key column is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public HyBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order exactly, so a column added to createTable
        // must go in at the matching position here.
        HyBean entity = new HyBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // city
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lng
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lat
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // addr
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // tel
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HyBean entity, int offset) {
        // Refills a bean in place when greenDAO refreshes one it already holds, using the same
        // offsets as the constructor call.
        entity.setId(cursor.getLong(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLng(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HyBean entity, long rowId) {
        // Sets the bean's id from SQLite's row id, which for an INTEGER PRIMARY KEY equals the
        // bound _id, then returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HyBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HyBean entity) {
        // Any greenDAO path that asks hasKey, save included, throws, so HyBean rows are written
        // with insert, insertOrReplace or update.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
