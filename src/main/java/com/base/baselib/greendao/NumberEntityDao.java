/*
 * Maps NumberEntity objects to rows of a three-column table keyed by _id. createTable and
 * dropTable manage the table, the bindValues overloads write an entity into a statement, and
 * readKey and the two readEntity methods rebuild it from a cursor. Column position ties all of
 * these together: the Properties ordinal, the CREATE TABLE order, the cursor offset and the bind
 * index minus one must agree, so a new column has to go in the same place in each.
 */
package com.base.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.base.baselib.bean.NumberEntity;

/**
 * DAO for table "NUMBER_ENTITY", in the form greenDAO generates it.
 */
public class NumberEntityDao extends AbstractDao<NumberEntity, Long> {

    public static final String TABLENAME = "NUMBER_ENTITY";

    /**
     * Properties of entity NumberEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, column _id. The true flag marks it as the primary key that readKey and getKey
         * deal with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }


    public NumberEntityDao(DaoConfig config) {
        super(config);
    }
    
    public NumberEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NUMBER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NUMBER\" TEXT," + // 1: number
                "\"CONTENT\" TEXT);"); // 2: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NUMBER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NumberEntity entity) {
        // Resets every parameter to NULL, so a field skipped below because it is null is stored as
        // NULL rather than as a value bound earlier.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Property ordinal: id is ordinal 0 and binds
            // at 1.
            stmt.bindLong(1, id);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NumberEntity entity) {
        // Binds exactly like the DatabaseStatement overload; the two must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. The isNull test keeps a
        // NULL key as null instead of reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NumberEntity readEntity(Cursor cursor, int offset) {
        NumberEntity entity = new NumberEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NumberEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NumberEntity entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and therefore the SQLite rowid, so an entity inserted with
        // a null id receives the number SQLite assigned, for example 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NumberEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NumberEntity entity) {
        // True once the entity has an id, whether the caller set it or updateKeyAfterInsert did.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
