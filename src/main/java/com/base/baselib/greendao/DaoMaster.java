/*
 * Sets up the greenDAO schema for a local SQLite database at version 1. The same fourteen DAO
 * classes appear in table creation, table dropping and registration, so adding an entity means
 * adding its DAO to all three lists. A DaoMaster wraps an open Database and registers each DAO's
 * config in its constructor, and newSession hands that config map to a DaoSession through which
 * entities are read and written. The OpenHelper subclasses decide what happens on first open and
 * on a version change: onCreate builds every table, while DevOpenHelper drops and rebuilds them
 * all on upgrade, discarding stored rows.
 */
package com.base.baselib.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import com.yx.talk.entivity.RechageOrWithDrawQuotaDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every OpenHelper and to AbstractDaoMaster; raising it makes the platform call
     * onUpgrade on databases stored at a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true this can run against a database that already has some tables;
        // onCreate passes false because the file is new.
        BitmapRepeatEntityDao.createTable(db, ifNotExists);
        CallInterceptInfoBeanDao.createTable(db, ifNotExists);
        HyBeanDao.createTable(db, ifNotExists);
        InCallDao.createTable(db, ifNotExists);
        InCallBeanDao.createTable(db, ifNotExists);
        InCallerMarkBeanDao.createTable(db, ifNotExists);
        MarkedRecordDao.createTable(db, ifNotExists);
        MessageRepeatEntityDao.createTable(db, ifNotExists);
        NumberEntityDao.createTable(db, ifNotExists);
        PhoneUserDao.createTable(db, ifNotExists);
        RubbishEntityDao.createTable(db, ifNotExists);
        WNumberEntityDao.createTable(db, ifNotExists);
        ChatMsgManContentDao.createTable(db, ifNotExists);
        RechageOrWithDrawQuotaDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BitmapRepeatEntityDao.dropTable(db, ifExists);
        CallInterceptInfoBeanDao.dropTable(db, ifExists);
        HyBeanDao.dropTable(db, ifExists);
        InCallDao.dropTable(db, ifExists);
        InCallBeanDao.dropTable(db, ifExists);
        InCallerMarkBeanDao.dropTable(db, ifExists);
        MarkedRecordDao.dropTable(db, ifExists);
        MessageRepeatEntityDao.dropTable(db, ifExists);
        NumberEntityDao.dropTable(db, ifExists);
        PhoneUserDao.dropTable(db, ifExists);
        RubbishEntityDao.dropTable(db, ifExists);
        WNumberEntityDao.dropTable(db, ifExists);
        ChatMsgManContentDao.dropTable(db, ifExists);
        RechageOrWithDrawQuotaDao.dropTable(db, ifExists);
    }

    /** Opens a writable database with {@link DevOpenHelper} and starts a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file, running onCreate or onUpgrade first when needed, before
        // the DaoMaster wraps it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /**
     * Keeps the tables on upgrade: subclasses move the rows across (see MigrationHelper).
     */
    public static class UpgradeHelper extends OpenHelper {
        public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true tolerates tables missing from an older schema; rebuilding them
            // afterwards leaves the database empty, with every stored row lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw platform SQLiteDatabase in greenDAO's StandardDatabase so both constructors
        // end in the same registration path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass stores a DAO config keyed by class in daoConfigMap, which
        // newSession then passes to each DaoSession it builds.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BitmapRepeatEntityDao.class);
        registerDaoClass(CallInterceptInfoBeanDao.class);
        registerDaoClass(HyBeanDao.class);
        registerDaoClass(InCallDao.class);
        registerDaoClass(InCallBeanDao.class);
        registerDaoClass(InCallerMarkBeanDao.class);
        registerDaoClass(MarkedRecordDao.class);
        registerDaoClass(MessageRepeatEntityDao.class);
        registerDaoClass(NumberEntityDao.class);
        registerDaoClass(PhoneUserDao.class);
        registerDaoClass(RubbishEntityDao.class);
        registerDaoClass(WNumberEntityDao.class);
        registerDaoClass(ChatMsgManContentDao.class);
        registerDaoClass(RechageOrWithDrawQuotaDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope keeps one entity object per key for the life of the returned session, so
        // repeated loads of a row return the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        // Lets callers choose the identity scope, for example IdentityScopeType.None to get a
        // fresh object on each load.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
