/*
 * Opens the app's greenDAO database. On an upgrade to a higher schema version, it passes the
 * listed DAO tables to MigrationHelper, along with callbacks that create and drop every table
 * through DaoMaster.
 */
package com.base.baselib.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

public class GreenDaoHelper extends DaoMaster.OpenHelper {
    public GreenDaoHelper(Context context, String name) {
        super(context, name);
    }

    public GreenDaoHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The parent's upgrade handling runs first, before any migration.
        super.onUpgrade(db, oldVersion, newVersion);
        // Migration runs only when the version rises: from 3 to 4 it runs, but for an equal or
        // lower new version it is skipped.
        if (newVersion>oldVersion){
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {

                @Override
                public void onCreateAllTables(Database db, boolean ifNotExists) {
                    DaoMaster.createAllTables(db, ifNotExists);
                }

                @Override
                public void onDropAllTables(Database db, boolean ifExists) {
                    DaoMaster.dropAllTables(db, ifExists);
                }
            }, BitmapRepeatEntityDao.class,
                    CallInterceptInfoBeanDao.class,
                    ChatMsgManContentDao.class,
                    HyBeanDao.class,
                    InCallBeanDao.class,
                    InCallDao.class,
                    InCallerMarkBeanDao.class,
                    MarkedRecordDao.class,
                    MessageRepeatEntityDao.class,
                    NumberEntityDao.class,
                    PhoneUserDao.class,
                    RubbishEntityDao.class,
                    WNumberEntityDao.class);
        }

        // This logs at error level on every upgrade call, including one that skipped migration.
        Log.e("GreenDaoHelper","onUpgrade: "+ oldVersion +" newVersion = "+newVersion);

    }
}
