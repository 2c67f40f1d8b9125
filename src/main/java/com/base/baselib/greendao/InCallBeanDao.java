/*
 * Maps RecordEntity objects to rows of the IN_CALL_BEAN table for greenDAO. The twelve columns
 * keep one order in four places that must agree: the Property ordinals, the column list in
 * createTable, the 1-based bind positions in bindValues and the 0-based cursor columns in
 * readEntity. AbstractDao calls bindValues to write an entity into a reused statement, and calls
 * readKey and readEntity to build or refresh entities from query rows. The key is a nullable Long,
 * so an entity saved without an id gets a row id chosen by SQLite, which updateKeyAfterInsert then
 * writes back into the object.
 */
package com.base.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.base.baselib.bean.RecordEntity;

/**
 * DAO for table "IN_CALL_BEAN", in the form greenDAO generates it.
 */
public class InCallBeanDao extends AbstractDao<RecordEntity, Long> {

    /**
     * The name is also written out as a literal in createTable and dropTable, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "IN_CALL_BEAN";

    /**
     * Properties of entity RecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties implements PropertyAliases {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. Ordinal n is read from cursor column offset + n and bound at index n + 1, so Time
         * at ordinal 11 is read at offset + 11 and bound at 12.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property Extra = new Property(4, String.class, "extra", false, "EXTRA");
        /**
         * Properties also inherits Phone from PropertyAliases, and Phone is this same object, so a
         * query built on Phone filters the REMARK column.
         */
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public final static Property Tag = new Property(6, String.class, "tag", false, "TAG");
        public final static Property Status = new Property(7, String.class, "status", false, "STATUS");
        public final static Property Source = new Property(8, String.class, "source", false, "SOURCE");
        public final static Property Owner = new Property(9, String.class, "owner", false, "OWNER");
        public final static Property Flag = new Property(10, String.class, "flag", false, "FLAG");
        /**
         * Time is a nullable Long rather than a String, so it is bound with bindLong and read with
         * getLong after an isNull check.
         */
        public final static Property Time = new Property(11, Long.class, "time", false, "TIME");
    }

    /** Other names of columns, in an interface so that greenDAO, which reads Properties' own fields, doesn't count them twice. */
    public interface PropertyAliases {
        /** The caller's number is stored in remark. */
        Property Phone = Properties.Remark;
    }


    public InCallBeanDao(DaoConfig config) {
        super(config);
    }
    
    public InCallBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL becomes CREATE TABLE IF NOT EXISTS "IN_CALL_BEAN"
        // (...), so a table that already exists is left as it is instead of making execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY without NOT NULL, so SQLite uses it as the row id and fills
        // it in when a row is inserted with a NULL id; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"IN_CALL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"ADDRESS\" TEXT," + // 3: address
                "\"EXTRA\" TEXT," + // 4: extra
                "\"REMARK\" TEXT," + // 5: remark
                "\"TAG\" TEXT," + // 6: tag
                "\"STATUS\" TEXT," + // 7: status
                "\"SOURCE\" TEXT," + // 8: source
                "\"OWNER\" TEXT," + // 9: owner
                "\"FLAG\" TEXT," + // 10: flag
                "\"TIME\" INTEGER);"); // 11: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IN_CALL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordEntity entity) {
        // The same statement is reused for many entities, and a cleared parameter is NULL.
        // Clearing first makes each null field skipped below store NULL rather than the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the row id; a set id is
        // written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(5, extra);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(7, tag);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(9, source);
        }

        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(10, owner);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(11, flag);
        }

        Long time = entity.getTime();
        if (time != null) {
            // Time is bound at 12, one past its ordinal 11. Adding a column means extending both
            // bindValues overloads, createTable and both readEntity methods together.
            stmt.bindLong(12, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordEntity entity) {
        // Binds exactly like the DatabaseStatement overload, but for the Android SQLiteStatement
        // type. The two must stay identical, or rows would differ depending on which statement
        // type is passed in.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(5, extra);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(7, tag);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(9, source);
        }

        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(10, owner);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(11, flag);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(12, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset. isNull is checked first because getLong returns a
        // primitive and cannot report NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecordEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, and the twelve columns follow
        // it in ordinal order. For example, with offset 3, title comes from column 4 and time from
        // column 14. Each isNull check turns SQL NULL into a Java null.
        RecordEntity entity = new RecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // extra
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // source
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // owner
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // flag
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecordEntity entity, int offset) {
        // Overwrites every field of an existing object in place, using the same column mapping as
        // the constructor form, so NULL columns reset fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExtra(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSource(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOwner(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFlag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecordEntity entity, long rowId) {
        // After an insert, stores the row id SQLite reports in the entity, so the object now
        // carries its row's key, and returns that id as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecordEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecordEntity entity) {
        // True only when id is set. Unlike getKey, this dereferences entity, so entity must not be
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that RecordEntity can be changed through its setters, which the
        // in-place readEntity and updateKeyAfterInsert both rely on.
        return true;
    }
    
}
