/*
 * Maps ChatMsgManContent objects, each a messageId with its msgStr, to rows of
 * CHAT_MSG_MAN_CONTENT for greenDAO's AbstractDao. The table has no primary key column, so the
 * DAO's key type is Void. readKey, getKey and updateKeyAfterInsert all yield null, and hasKey is
 * false. Rows therefore cannot be loaded, updated or deleted by key and are reached through
 * queries on the Properties columns.
 */
package com.base.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.base.baselib.entry.content.ChatMsgManContent;

/**
 * DAO for table "CHAT_MSG_MAN_CONTENT", in the form greenDAO generates it.
 */
public class ChatMsgManContentDao extends AbstractDao<ChatMsgManContent, Void> {

    public static final String TABLENAME = "CHAT_MSG_MAN_CONTENT";

    /**
     * Properties of entity ChatMsgManContent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Neither property is a primary key, as the fourth argument is false, so MESSAGE_ID may
         * repeat: inserting two entities with the same messageId stores two rows.
         */
        public final static Property MessageId = new Property(0, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property MsgStr = new Property(1, String.class, "msgStr", false, "MSG_STR");
    }


    public ChatMsgManContentDao(DaoConfig config) {
        super(config);
    }
    
    public ChatMsgManContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no PRIMARY KEY and no UNIQUE constraint. SQLite still keeps a hidden rowid, but
        // nothing here reads it.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MSG_MAN_CONTENT\" (" + //
                "\"MESSAGE_ID\" TEXT," + // 0: messageId
                "\"MSG_STR\" TEXT);"); // 1: msgStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MSG_MAN_CONTENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMsgManContent entity) {
        // Clearing first keeps a slot from the previous entity from leaking in, and a null
        // messageId or msgStr is stored as NULL.
        stmt.clearBindings();

        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(1, messageId);
        }

        String msgStr = entity.getMsgStr();
        if (msgStr != null) {
            stmt.bindString(2, msgStr);
        }
    }

    /**
     * Uses the same two slots as the DatabaseStatement overload, so the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMsgManContent entity) {
        stmt.clearBindings();

        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(1, messageId);
        }

        String msgStr = entity.getMsgStr();
        if (msgStr != null) {
            stmt.bindString(2, msgStr);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists to read, so every row gives null.
        return null;
    }    

    @Override
    public ChatMsgManContent readEntity(Cursor cursor, int offset) {
        ChatMsgManContent entity = new ChatMsgManContent( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // messageId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // msgStr
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatMsgManContent entity, int offset) {
        entity.setMessageId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMsgStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The row id SQLite assigns on insert is dropped, so the entity holds no link back to its row.
     */
    @Override
    protected final Void updateKeyAfterInsert(ChatMsgManContent entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ChatMsgManContent entity) {
        return null;
    }

    /**
     * Because this is false for every entity, greenDAO's save always inserts, and calling save
     * twice on one entity adds a second row.
     */
    @Override
    public boolean hasKey(ChatMsgManContent entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
