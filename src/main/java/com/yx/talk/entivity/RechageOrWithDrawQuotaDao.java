/*
 * Maps RechageOrWithDrawQuota objects to and from the RECHAGE_OR_WITH_DRAW_QUOTA table for
 * greenDAO's AbstractDao. The table has five columns and no primary key, so the key type is Void.
 * readKey and getKey return null, hasKey returns false, and updateKeyAfterInsert drops the row id;
 * greenDAO's key-based operations therefore never receive a key for these rows. Four columns come
 * from primitive fields and are NOT NULL; only USER_NAME may hold NULL.
 */
package com.yx.talk.entivity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RechageOrWithDrawQuotaDao extends AbstractDao<RechageOrWithDrawQuota, Void> {

    public static final String TABLENAME = "RECHAGE_OR_WITH_DRAW_QUOTA";

    public static class Properties {
        /**
         * Property positions 0 to 4 are the cursor offsets used by readEntity; none is marked as a
         * primary key, and the primitive types match the NOT NULL columns.
         */
        public final static Property UserId = new Property(0, long.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Amount = new Property(3, double.class, "amount", false, "AMOUNT");
        public final static Property OperationTime = new Property(4, long.class, "operationTime", false, "OPERATION_TIME");
    }

    public RechageOrWithDrawQuotaDao(DaoConfig config) {
        super(config);
    }
    
    public RechageOrWithDrawQuotaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement uses CREATE TABLE IF NOT EXISTS, so an existing
        // table is left as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECHAGE_OR_WITH_DRAW_QUOTA\" (" +
                "\"USER_ID\" INTEGER NOT NULL ," + // 0: userId
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"AMOUNT\" REAL NOT NULL ," + // 3: amount
                "\"OPERATION_TIME\" INTEGER NOT NULL );"); // 4: operationTime
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECHAGE_OR_WITH_DRAW_QUOTA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RechageOrWithDrawQuota entity) {
        // The bindings are cleared so that a null userName, which is skipped below, becomes NULL
        // rather than keeping a value from an earlier entity.
        stmt.clearBindings();
        // userId, type, amount and operationTime come from primitive getters and are always bound,
        // which keeps their NOT NULL columns satisfied.
        stmt.bindLong(1, entity.getUserId());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        // The int type is widened to long for binding, and amount goes in as a double into the
        // REAL column.
        stmt.bindLong(3, entity.getType());
        stmt.bindDouble(4, entity.getAmount());
        stmt.bindLong(5, entity.getOperationTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RechageOrWithDrawQuota entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindDouble(4, entity.getAmount());
        stmt.bindLong(5, entity.getOperationTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so every row reads as having a null key.
        return null;
    }

    @Override
    public RechageOrWithDrawQuota readEntity(Cursor cursor, int offset) {
        // Columns 0, 2, 3 and 4 are read without a NULL check because the table declares them NOT
        // NULL; only userName at offset + 1 can come back null.
        RechageOrWithDrawQuota entity = new RechageOrWithDrawQuota(
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.getInt(offset + 2), // type
            cursor.getDouble(offset + 3), // amount
            cursor.getLong(offset + 4) // operationTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RechageOrWithDrawQuota entity, int offset) {
        // Refills an existing instance with the same column order as the constructor-based
        // readEntity.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setAmount(cursor.getDouble(offset + 3));
        entity.setOperationTime(cursor.getLong(offset + 4));
     }
    
    /**
     * The entity has no key field, so the row id from the insert is dropped and nothing is written
     * back.
     */
    @Override
    protected final Void updateKeyAfterInsert(RechageOrWithDrawQuota entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(RechageOrWithDrawQuota entity) {
        return null;
    }

    @Override
    public boolean hasKey(RechageOrWithDrawQuota entity) {
        // Every entity reports having no key, so none is treated as already stored by key.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
