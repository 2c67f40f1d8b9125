/*
 * Stores PhoneUser objects as rows of a table with _id, NAME and PHONE columns. Writing goes
 * through the bindValues overloads, which bind fields in column order, and reading goes through
 * readKey and readEntity, which fetch cursor columns starting at a caller-given offset. After an
 * insert, updateKeyAfterInsert copies the new row id back into the entity, which then makes hasKey
 * true. The same column order links Properties, createTable, the bind indexes and the cursor
 * offsets.
 */
package com.base.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.base.baselib.bean.PhoneUser;

/**
 * DAO for table "PHONE_USER", in the form greenDAO generates it.
 */
public class PhoneUserDao extends AbstractDao<PhoneUser, Long> {

    public static final String TABLENAME = "PHONE_USER";

    /**
     * Properties of entity PhoneUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column. Name and Phone follow at ordinals 1 and 2, matching the CREATE TABLE
         * order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
    }


    public PhoneUserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the DaoSession as well and hands it to the base class; the other constructor goes
     * without one.
     */
    public PhoneUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PHONE_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PHONE\" TEXT);"); // 2: phone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHONE_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneUser entity) {
        // Every parameter starts as NULL, so a null name or phone is written as NULL and never as
        // a leftover binding.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            // Index 2 is ordinal 1 plus one, matching the NAME column.
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneUser entity) {
        // A copy of the DatabaseStatement overload for the raw SQLiteStatement; any column change
        // must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PhoneUser readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order, from offset + 0 for id to offset + 2 for
        // phone. A NULL cell becomes null rather than an empty string.
        PhoneUser entity = new PhoneUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // phone
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhoneUser entity, int offset) {
        // Fills an existing PhoneUser from the cursor instead of creating one, using the same
        // offsets as the method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PhoneUser entity, long rowId) {
        // Because _id aliases the rowid, rowId is the key SQLite gave the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhoneUser entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhoneUser entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
