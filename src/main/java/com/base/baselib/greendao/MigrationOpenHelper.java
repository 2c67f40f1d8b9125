/*
 * Handles database schema upgrades for the greenDAO tables. After the parent upgrade runs, it
 * calls MigrationHelper.migrate whenever the version number rises. It passes migrate a callback
 * that delegates table drops and creates to DaoMaster, plus the list of DAO classes to migrate.
 */
package com.base.baselib.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class MigrationOpenHelper extends DaoMaster.UpgradeHelper {
    public MigrationOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database database, int oldVersion, int newVersion) {
        super.onUpgrade(database, oldVersion, newVersion);
        // Only a rising version triggers migration, so 3 to 4 migrates while 4 to 4, or a
        // downgrade, skips it.
        if (newVersion > oldVersion) {
            // The thirteen DAO classes after the callback are the tables handed to migrate. A new
            // entity's DAO must be added to this list to be included.
            MigrationHelper.migrate(database, new MigrationHelper.DropCreateCallback() {

                @Override
                public void createAllTables(Database db, boolean ifNotExists) {
                    DaoMaster.createAllTables(db, ifNotExists);
                }

                @Override
                public void dropAllTables(Database db, boolean ifExists) {
                    DaoMaster.dropAllTables(db, ifExists);
                }
            }, BitmapRepeatEntityDao.class, CallInterceptInfoBeanDao.class, ChatMsgManContentDao.class,
                    HyBeanDao.class, InCallBeanDao.class, InCallDao.class, InCallerMarkBeanDao.class,
                    MarkedRecordDao.class, MessageRepeatEntityDao.class, NumberEntityDao.class,
                    PhoneUserDao.class, RubbishEntityDao.class, WNumberEntityDao.class);
        }
        String message = "onUpgrade: " + oldVersion + " newVersion = " + newVersion;
    }
}
