/*
 * Maps AuthEntivity objects to and from the AUTH_ENTIVITY SQLite table through the hooks that
 * greenDAO's AbstractDao calls during inserts, updates and queries. The table has three columns in
 * a fixed order: _id, FRIENDNAME and HEADURL. The bind methods use 1-based statement parameters,
 * and the read methods use cursor positions counted from a caller-given offset; both follow the
 * same order. The key is the nullable Long id, and after an insert the row id is written back into
 * the entity.
 */
package com.yx.talk.entivity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "AUTH_ENTIVITY".
*/
public class AuthEntivityDao extends AbstractDao<AuthEntivity, Long> {

    /**
     * Must stay equal to the quoted table name in createTable and dropTable, since those build
     * their SQL from literals rather than from this constant.
     */
    public static final String TABLENAME = "AUTH_ENTIVITY";

    /**
     * Properties of entity AuthEntivity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position that readEntity adds to its offset,
         * so 0 is _id, 1 is FRIENDNAME and 2 is HEADURL; Id is the only primary-key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Friendname = new Property(1, String.class, "friendname", false, "FRIENDNAME");
        public final static Property Headurl = new Property(2, String.class, "headurl", false, "HEADURL");
    }


    public AuthEntivityDao(DaoConfig config) {
        super(config);
    }
    
    public AuthEntivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH_ENTIVITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FRIENDNAME\" TEXT," + // 1: friendname
                "\"HEADURL\" TEXT);"); // 2: headurl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH_ENTIVITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuthEntivity entity) {
        // Clearing first matters because a statement can be reused: any null field below is left
        // unbound, and without the clear it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and for an INTEGER PRIMARY KEY column SQLite then
        // assigns a new row id itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String friendname = entity.getFriendname();
        if (friendname != null) {
            stmt.bindString(2, friendname);
        }
 
        String headurl = entity.getHeadurl();
        if (headurl != null) {
            stmt.bindString(3, headurl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuthEntivity entity) {
        // Same binding as the DatabaseStatement variant above, for the plain Android
        // SQLiteStatement; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String friendname = entity.getFriendname();
        if (friendname != null) {
            stmt.bindString(2, friendname);
        }
 
        String headurl = entity.getHeadurl();
        if (headurl != null) {
            stmt.bindString(3, headurl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so offset + 0 is _id; a
        // NULL column gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AuthEntivity readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order id, friendname, headurl, each NULL
        // column becoming null.
        AuthEntivity entity = new AuthEntivity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // friendname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // headurl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AuthEntivity entity, int offset) {
        // Refills an existing instance in place with the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFriendname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadurl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AuthEntivity entity, long rowId) {
        // Stores the row id from the insert as the entity's id, so an entity inserted with a null
        // id, say given row 5, afterwards holds id 5 and can be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AuthEntivity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthEntivity entity) {
        // An entity with no id counts as having no key, the state before its first insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update operations for this entity type.
        return true;
    }
    
}
