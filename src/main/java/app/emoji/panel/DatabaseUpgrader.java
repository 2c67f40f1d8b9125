/*
 * Migrates the emoji database schema by running the EmojiDao column additions that each version
 * step needs.
 */
package app.emoji.panel;

import android.database.sqlite.SQLiteDatabase;

import app.common.db.DatabaseHelper;

final class DatabaseUpgrader implements DatabaseHelper.UpgradeCallback {
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Going from 1 to 3 runs both steps in order, because the emoji columns belong to version
        // 2 and the preload column to version 3. Any other version pair changes nothing.
        if (1 == oldVersion) {
            switch (newVersion) {
                case 2:
                    EmojiDao.addEmojiColumns(db);
                    break;
                case 3:
                    EmojiDao.addEmojiColumns(db);
                    EmojiDao.addPreloadColumn(db);
                    break;
            }
        } else if (2 == oldVersion) {
            if (newVersion == 3) {
                EmojiDao.addPreloadColumn(db);
            }
        }
    }
}
