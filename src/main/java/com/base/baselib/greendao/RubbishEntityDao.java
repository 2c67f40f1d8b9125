/*
 * Persists InterceptEntity objects in a six-column table: the key _id, the text columns ADDRESS,
 * BODY, READ and TYPE, and the integer column DATE. bindValues turns an entity into statement
 * parameters in that column order, and readEntity turns a cursor row back into an entity. readKey
 * reads only the first column and is used when the key alone is needed. The entity type differs
 * from the table name, so queries refer to columns through these Properties, and their ordinals
 * must stay in step with createTable, the bind indexes and the cursor offsets.
 */
package com.base.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.base.baselib.bean.InterceptEntity;

/**
 * DAO for table "RUBBISH_ENTITY", in the form greenDAO generates it.
 */
public class RubbishEntityDao extends AbstractDao<InterceptEntity, Long> {

    public static final String TABLENAME = "RUBBISH_ENTITY";

    /**
     * Properties of entity InterceptEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key. The other columns follow at ordinals 1 to 5 in the order
         * createTable declares them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property Body = new Property(2, String.class, "body", false, "BODY");
        /**
         * The only nullable Long besides the id. It is stored in an INTEGER column and read back
         * with getLong.
         */
        public final static Property Date = new Property(3, Long.class, "date", false, "DATE");
        public final static Property Read = new Property(4, String.class, "read", false, "READ");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
    }


    public RubbishEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RubbishEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes CREATE TABLE fail when the table exists; IF NOT EXISTS turns
        // that case into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RUBBISH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"BODY\" TEXT," + // 2: body
                "\"DATE\" INTEGER," + // 3: date
                "\"READ\" TEXT," + // 4: read
                "\"TYPE\" TEXT);"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RUBBISH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InterceptEntity entity) {
        // Clearing first leaves every unset parameter NULL, so a null field is stored as NULL and
        // not as a value bound earlier.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(3, body);
        }

        Long date = entity.getDate();
        if (date != null) {
            // Parameter 4 is ordinal 3 plus one. The Long is unboxed only after the null test, so
            // a null date never reaches bindLong.
            stmt.bindLong(4, date);
        }

        String read = entity.getRead();
        if (read != null) {
            stmt.bindString(5, read);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InterceptEntity entity) {
        // Binds the same six parameters as the DatabaseStatement overload; the two must stay
        // identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(3, body);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date);
        }

        String read = entity.getRead();
        if (read != null) {
            stmt.bindString(5, read);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public InterceptEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow column order, from offset + 0 to offset + 5. Each isNull test keeps
        // a NULL cell as null instead of 0 or an empty value.
        InterceptEntity entity = new InterceptEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // body
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // read
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InterceptEntity entity, int offset) {
        // Updates an existing InterceptEntity in place with the same offsets the constructor call
        // above uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBody(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setRead(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(InterceptEntity entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so rowId is the new row's key. An entity inserted with a
        // null id leaves with that number.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(InterceptEntity entity) {
        // Returns null for a null entity. hasKey below has no such check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InterceptEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
