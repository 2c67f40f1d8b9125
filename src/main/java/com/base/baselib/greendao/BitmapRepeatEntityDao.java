/*
 * Maps BitmapRepeatEntity objects to rows of BITMAP_REPEAT_ENTITY for greenDAO's AbstractDao,
 * which calls these overrides when inserting, updating and reading. Writing goes through
 * bindValues, which fills statement slots in column order. Reading goes through readKey and
 * readEntity, which pull the same columns back from a cursor starting at a given offset. The key
 * is a nullable Long, so a new entity can be inserted without an id and then receive SQLite's row
 * id through updateKeyAfterInsert.
 */
package com.base.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.base.baselib.bean.BitmapRepeatEntity;

/**
 * DAO for table "BITMAP_REPEAT_ENTITY", in the form greenDAO generates it.
 */
public class BitmapRepeatEntityDao extends AbstractDao<BitmapRepeatEntity, Long> {

    public static final String TABLENAME = "BITMAP_REPEAT_ENTITY";

    /**
     * Properties of entity BitmapRepeatEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its cursor column after the offset and one less than its bind
         * slot, so Date is read at offset + 4 and bound at slot 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FromId = new Property(1, String.class, "fromId", false, "FROM_ID");
        public final static Property DestId = new Property(2, String.class, "destId", false, "DEST_ID");
        public final static Property MD5 = new Property(3, String.class, "md5", false, "MD5");
        public final static Property Date = new Property(4, Long.class, "date", false, "DATE");
    }


    public BitmapRepeatEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BitmapRepeatEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the CREATE is skipped for a table that already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" has no NOT NULL, so inserting a null id lets SQLite assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"BITMAP_REPEAT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FROM_ID\" TEXT," + // 1: fromId
                "\"DEST_ID\" TEXT," + // 2: destId
                "\"MD5\" TEXT," + // 3: md5
                "\"DATE\" INTEGER);"); // 4: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BITMAP_REPEAT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BitmapRepeatEntity entity) {
        // Clearing first matters because slots are skipped for null fields. A slot left from the
        // previous entity would otherwise be written again, while a cleared slot stores NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(2, fromId);
        }

        String destId = entity.getDestId();
        if (destId != null) {
            stmt.bindString(3, destId);
        }

        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(4, md5);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement, and both must bind the
     * same values to the same slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BitmapRepeatEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(2, fromId);
        }

        String destId = entity.getDestId();
        if (destId != null) {
            stmt.bindString(3, destId);
        }

        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(4, md5);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id so the nullable key survives the read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BitmapRepeatEntity readEntity(Cursor cursor, int offset) {
        BitmapRepeatEntity entity = new BitmapRepeatEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // destId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // md5
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BitmapRepeatEntity entity, int offset) {
        // Refills an existing instance in place, the path greenDAO takes when refreshing an entity
        // it already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFromId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDestId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMd5(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BitmapRepeatEntity entity, long rowId) {
        // Example: an entity inserted with a null id gets row id 7 from SQLite, and this writes 7
        // into it and returns 7 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BitmapRepeatEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BitmapRepeatEntity entity) {
        // A null id means the entity was never inserted, so greenDAO's save inserts it. Any
        // non-null id makes save run an update instead.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
