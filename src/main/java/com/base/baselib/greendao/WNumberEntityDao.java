/*
 * Keeps IdNameEntity objects in a two-column table of _id and NAME. Entities go in through the
 * bindValues overloads and come back out through readKey and the two readEntity methods, with
 * parameter index and cursor offset both following the Properties ordinal. Properties also
 * inherits Number from PropertyAliases, so query code can name the NAME column either way.
 */
package com.base.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.base.baselib.bean.IdNameEntity;

/**
 * DAO for table "WNUMBER_ENTITY", in the form greenDAO generates it.
 */
public class WNumberEntityDao extends AbstractDao<IdNameEntity, Long> {

    public static final String TABLENAME = "WNUMBER_ENTITY";

    /**
     * Properties of entity IdNameEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties implements PropertyAliases {
        /**
         * The key column, ordinal 0. readKey and the readEntity methods read it at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Properties.Number from PropertyAliases refers to this same Property object, so a query
         * condition on either name targets the NAME column.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    /** Other names of columns, in an interface so that greenDAO, which reads Properties' own fields, doesn't count them twice. */
    public interface PropertyAliases {
        /** The white-listed number is stored in name. */
        Property Number = Properties.Name;
    }


    public WNumberEntityDao(DaoConfig config) {
        super(config);
    }
    
    public WNumberEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only two columns, so Properties, this statement, the bind indexes and the cursor offsets
        // must all stay at two.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WNUMBER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WNUMBER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IdNameEntity entity) {
        // Resets both parameters to NULL first, so an entity with a null name stores NULL in NAME.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            // Parameter 2 is ordinal 1 plus one.
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IdNameEntity entity) {
        // Same bindings as the DatabaseStatement overload, for the raw SQLiteStatement; change the
        // two together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IdNameEntity readEntity(Cursor cursor, int offset) {
        // The id comes from offset + 0 and the name from offset + 1. NULL cells stay null.
        IdNameEntity entity = new IdNameEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IdNameEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(IdNameEntity entity, long rowId) {
        // Because _id is the rowid alias, the entity takes the key SQLite assigned, for example 3
        // for the third row added to an empty table.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IdNameEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IdNameEntity entity) {
        // True when the entity already has an id, either set beforehand or written by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
