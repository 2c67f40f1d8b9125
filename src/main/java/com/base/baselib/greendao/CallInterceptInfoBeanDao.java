/*
 * Maps CallInterceptInfoBean objects to rows of CALL_INTERCEPT_INFO_BEAN for greenDAO's
 * AbstractDao. The id and ringTime are primitive longs in NOT NULL columns, so both are always
 * bound and read without null checks. Number, province and city stay nullable text. A primitive
 * key cannot show whether the entity was ever stored, so hasKey refuses to answer.
 */
package com.base.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.base.baselib.bean.CallInterceptInfoBean;

/**
 * DAO for table "CALL_INTERCEPT_INFO_BEAN", in the form greenDAO generates it.
 */
public class CallInterceptInfoBeanDao extends AbstractDao<CallInterceptInfoBean, Long> {

    public static final String TABLENAME = "CALL_INTERCEPT_INFO_BEAN";

    /**
     * Properties of entity CallInterceptInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Uses long.class, the primitive, which matches the NOT NULL key column in createTable.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        public final static Property Province = new Property(2, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property RingTime = new Property(4, long.class, "ringTime", false, "RING_TIME");
    }


    public CallInterceptInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CallInterceptInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is NOT NULL and is always supplied by bindValues, so an entity left at id 0 is
        // stored with _id 0 rather than getting a fresh id.
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_INTERCEPT_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NUMBER\" TEXT," + // 1: number
                "\"PROVINCE\" TEXT," + // 2: province
                "\"CITY\" TEXT," + // 3: city
                "\"RING_TIME\" INTEGER NOT NULL);"); // 4: ringTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_INTERCEPT_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallInterceptInfoBean entity) {
        stmt.clearBindings();
        // Always bound, even when 0, so two new entities both left at 0 collide on the primary key
        // unless the insert replaces.
        stmt.bindLong(1, entity.getId());

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(3, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
        // Primitive, so a ring time that was never set is stored as 0, not NULL.
        stmt.bindLong(5, entity.getRingTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CallInterceptInfoBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(3, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
        // Uses the same order and slots as the DatabaseStatement overload above, so a change to
        // one must be copied to the other.
        stmt.bindLong(5, entity.getRingTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key directly, since the NOT NULL column needs no isNull check.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public CallInterceptInfoBean readEntity(Cursor cursor, int offset) {
        CallInterceptInfoBean entity = new CallInterceptInfoBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // province
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
            cursor.getLong(offset + 4) // ringTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CallInterceptInfoBean entity, int offset) {
        // Refills an existing bean in place when greenDAO refreshes it, using the same column
        // offsets as the constructor call above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProvince(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRingTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CallInterceptInfoBean entity, long rowId) {
        // Overwrites the bean's id with SQLite's row id, which equals the bound id when one was
        // given.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CallInterceptInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CallInterceptInfoBean entity) {
        // greenDAO's save, and any other call that asks hasKey, throws here, so rows of this table
        // are written with insert, insertOrReplace or update.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
