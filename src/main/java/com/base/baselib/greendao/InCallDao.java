/*
 * Maps InCall objects to rows of the IN_CALL table for greenDAO. The six columns keep one order
 * across the Property ordinals, the 1-based bind positions and the 0-based cursor columns. The id,
 * time, ringTime, duration and expanded fields are primitives: they are always bound, read without
 * isNull checks and declared NOT NULL in the schema. Only number may be NULL.
 */
package com.base.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.base.baselib.bean.InCall;

/**
 * DAO for table "IN_CALL", in the form greenDAO generates it.
 */
public class InCallDao extends AbstractDao<InCall, Long> {

    public static final String TABLENAME = "IN_CALL";

    /**
     * Properties of entity InCall.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key type is the primitive long, so an InCall has no unset-key state; this is why
         * hasKey below cannot answer.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property RingTime = new Property(3, long.class, "ringTime", false, "RING_TIME");
        public final static Property Duration = new Property(4, long.class, "duration", false, "DURATION");
        /**
         * expanded is a boolean stored as INTEGER 1 or 0.
         */
        public final static Property Expanded = new Property(5, boolean.class, "expanded", false, "EXPANDED");
    }


    public InCallDao(DaoConfig config) {
        super(config);
    }
    
    public InCallDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY NOT NULL, so each row carries the id bound for it rather
        // than a NULL that SQLite would fill in.
        db.execSQL("CREATE TABLE " + constraint + "\"IN_CALL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NUMBER\" TEXT," + // 1: number
                "\"TIME\" INTEGER NOT NULL," + // 2: time
                "\"RING_TIME\" INTEGER NOT NULL," + // 3: ringTime
                "\"DURATION\" INTEGER NOT NULL," + // 4: duration
                "\"EXPANDED\" INTEGER NOT NULL);"); // 5: expanded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IN_CALL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InCall entity) {
        stmt.clearBindings();
        // The primitive id is always bound, so a new entity is inserted with whatever id it holds;
        // an id left at 0 is stored as 0.
        stmt.bindLong(1, entity.getId());

        String number = entity.getNumber();
        // number is the only nullable field. When it is null, parameter 2 stays NULL because of
        // clearBindings above.
        if (number != null) {
            stmt.bindString(2, number);
        }
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getRingTime());
        stmt.bindLong(5, entity.getDuration());
        // true is bound as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(6, entity.isExpanded() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InCall entity) {
        // Binds exactly like the DatabaseStatement overload; both overloads must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getRingTime());
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.isExpanded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because the column is NOT NULL and the key is a primitive.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public InCall readEntity(Cursor cursor, int offset) {
        // Reads six columns starting at offset, which is the index of this entity's first column.
        // Only number goes through isNull, and expanded is true for any nonzero stored value, such
        // as 1 or 2.
        InCall entity = new InCall( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // number
            cursor.getLong(offset + 2), // time
            cursor.getLong(offset + 3), // ringTime
            cursor.getLong(offset + 4), // duration
            cursor.getShort(offset + 5) != 0 // expanded
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InCall entity, int offset) {
        // Overwrites every field of an existing object with the same mapping as the constructor
        // form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setRingTime(cursor.getLong(offset + 3));
        entity.setDuration(cursor.getLong(offset + 4));
        entity.setExpanded(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(InCall entity, long rowId) {
        // Because the id was bound explicitly and "_id" is the row id, the row id reported after
        // an insert equals the id the entity already had.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(InCall entity) {
        // A null entity gives a null key; otherwise the primitive id is boxed, so a real entity
        // never yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InCall entity) {
        // Throws for every entity. With a primitive id there is nothing to test for being unset,
        // so callers must choose between insert and update themselves.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
