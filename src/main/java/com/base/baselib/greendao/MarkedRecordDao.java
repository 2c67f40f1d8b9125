/*
 * Maps MarkedRecord objects to rows of the MARKED_RECORD table for greenDAO. The nine columns keep
 * one order across the Property ordinals, the createTable columns, the 1-based bind positions and
 * the 0-based cursor columns. The id, type, time, count, source and reported fields are
 * primitives: they are always bound and read directly and declared NOT NULL. Only number, uid and
 * typeName may be NULL. Because the key is a primitive long, each insert uses the id the entity
 * holds, and hasKey cannot be answered.
 */
package com.base.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.base.baselib.bean.MarkedRecord;

/**
 * DAO for table "MARKED_RECORD", in the form greenDAO generates it.
 */
public class MarkedRecordDao extends AbstractDao<MarkedRecord, Long> {

    public static final String TABLENAME = "MARKED_RECORD";

    /**
     * Properties of entity MarkedRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        /**
         * type, count and source are Java ints stored in INTEGER columns; they are bound with
         * bindLong, which widens them, and read back with getInt.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
        public final static Property Source = new Property(6, int.class, "source", false, "SOURCE");
        /**
         * reported is stored as INTEGER 1 or 0.
         */
        public final static Property Reported = new Property(7, boolean.class, "reported", false, "REPORTED");
        public final static Property TypeName = new Property(8, String.class, "typeName", false, "TYPE_NAME");
    }


    public MarkedRecordDao(DaoConfig config) {
        super(config);
    }
    
    public MarkedRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY NOT NULL, so each row keeps exactly the id bound for it.
        db.execSQL("CREATE TABLE " + constraint + "\"MARKED_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NUMBER\" TEXT," + // 1: number
                "\"UID\" TEXT," + // 2: uid
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"TIME\" INTEGER NOT NULL," + // 4: time
                "\"COUNT\" INTEGER NOT NULL," + // 5: count
                "\"SOURCE\" INTEGER NOT NULL," + // 6: source
                "\"REPORTED\" INTEGER NOT NULL," + // 7: reported
                "\"TYPE_NAME\" TEXT);"); // 8: typeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARKED_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MarkedRecord entity) {
        stmt.clearBindings();
        // The primitive id is always bound, so an id left at 0 is stored as row id 0 rather than
        // one chosen by SQLite.
        stmt.bindLong(1, entity.getId());

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
        // type is bound at index 4, one past its ordinal 3, after the two nullable strings at 2
        // and 3.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getCount());
        stmt.bindLong(7, entity.getSource());
        // true is bound as 1 and false as 0; readEntity maps any nonzero value back to true.
        stmt.bindLong(8, entity.isReported() ? 1L: 0L);

        // typeName comes last, at index 9; when it is null, clearBindings above leaves that
        // parameter NULL.
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(9, typeName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MarkedRecord entity) {
        // Binds exactly like the DatabaseStatement overload; changes must go into both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getCount());
        stmt.bindLong(7, entity.getSource());
        stmt.bindLong(8, entity.isReported() ? 1L: 0L);

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(9, typeName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The NOT NULL primitive key is read straight as a long.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public MarkedRecord readEntity(Cursor cursor, int offset) {
        // Reads nine columns from offset, the index of this entity's first column. Only number,
        // uid and typeName go through isNull, and reported is true for any nonzero value. With
        // offset 2, type comes from column 5 and typeName from column 10.
        MarkedRecord entity = new MarkedRecord( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.getInt(offset + 3), // type
            cursor.getLong(offset + 4), // time
            cursor.getInt(offset + 5), // count
            cursor.getInt(offset + 6), // source
            cursor.getShort(offset + 7) != 0, // reported
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // typeName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MarkedRecord entity, int offset) {
        // Overwrites every field of an existing object with the same column mapping as the
        // constructor form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
        entity.setSource(cursor.getInt(offset + 6));
        entity.setReported(cursor.getShort(offset + 7) != 0);
        entity.setTypeName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MarkedRecord entity, long rowId) {
        // Since the id was bound explicitly and "_id" is the row id, the reported row id equals
        // the entity's own id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MarkedRecord entity) {
        // A real entity always yields a boxed, non-null key; only a null entity gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MarkedRecord entity) {
        // Throws for every entity, because a primitive id has no unset state to test; callers must
        // choose between insert and update themselves.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that MarkedRecord can be changed through its setters, as readEntity and
        // updateKeyAfterInsert need.
        return true;
    }
    
}
