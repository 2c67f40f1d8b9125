/*
 * Reads and writes emoji packages, emojis, image URLs and usage event records through one shared
 * DatabaseHelper, and carries the schema migrations that DatabaseUpgrader calls. The migration
 * helpers are static and work on a raw SQLiteDatabase. Before altering a table they create it if
 * missing and read its CREATE statement to avoid adding a column twice. The instance methods build
 * WHERE clauses from escaped strings and delegate to the helper's query, insert, update and delete
 * calls. Saves look a row up by guid or URL hash first, so they act as upserts.
 */
package app.emoji.panel;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.common.db.DatabaseHelper;
import app.common.db.SqlGenerator;
import app.common.db.util.TableInfo;
import app.common.db.util.TableUtil;
import app.common.util.SqlUtil;
import app.emoji.model.Emoji;
import app.emoji.model.EmojiPackage;
import app.emoji.model.EmojiUrl;
import app.emoji.usage.EventRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情及统计数据的数据库操作类
 */
public class EmojiDao {

    /**
     * Built lazily on first getInstance, from EmojiSdk's context, so that context must exist by
     * then.
     */
    private static EmojiDao instance;
    private DatabaseHelper database;

    private EmojiDao() {
        // Reads the context from EmojiSdk, so the SDK must hold a context before the first
        // getInstance call.
        this.database = DatabaseHelper.getInstance(EmojiSdk.getInstance().getContext());
    }

    public static synchronized EmojiDao getInstance() {
        if (instance == null) {
            instance = new EmojiDao();
        }
        return instance;
    }

    public static void initDatabase(Context context) {
        // Registers schema version 3 together with the upgrader that holds the per-version column
        // changes.
        DatabaseHelper.init(context, 3, new DatabaseUpgrader());
    }

    /**
     * Used before column checks so that an ALTER on a table that has never been created does not
     * fail.
     */
    private static void createTable(Class<?> clazz, SQLiteDatabase db) {
        TableInfo table = TableInfo.of(clazz);
        if (tableExists(table, db)) {
            // 已建表，无需重建
            return;
        }
        db.execSQL(SqlGenerator.createTableSql(clazz));
    }

    /**
     * Decides by substring search in the table's CREATE statement. For example, checking
     * "tab_type" against "CREATE TABLE t (id INTEGER, tab_type)" returns true. When sqlite_master
     * has no row for the table, the result is false.
     */
    private static boolean hasColumn(SQLiteDatabase db, String col, Class<?> clazz) {
        createTable(clazz, db);

        String sql = String.format("select sql from sqlite_master where type = 'table' and name = '%s'", TableUtil.getTableName(clazz));
        Cursor cursor = db.rawQuery(sql, null);
        String defSql = null;

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    defSql = cursor.getString(cursor.getColumnIndex("sql"));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return defSql != null && defSql.contains(col);
    }

    /**
     * Only a positive answer is cached on the TableInfo, so a missing table is queried again on
     * every call. A query that throws is printed and counts as absent.
     */
    private static boolean tableExists(TableInfo table, SQLiteDatabase db) {
        if (table.isChecked()) {
            // 已检查：表存在
            return true;
        }

        Cursor cursor = null;
        try {
            String sql = "SELECT COUNT(*) AS c FROM sqlite_master WHERE type ='table' AND name ='" + table.getTableName() + "' ";
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    table.setChecked(true);
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Each ALTER is guarded by hasColumn, so running this again skips columns already added. The
     * columns are declared without a type.
     */
    static void addEmojiColumns(SQLiteDatabase db) {
        String isTabType = "ALTER TABLE " + TableUtil.getTableName(EmojiPackage.class) + " ADD COLUMN tab_type";
        String isPromotion = "ALTER TABLE " + TableUtil.getTableName(EmojiPackage.class) + " ADD COLUMN promotion";
        String isEmojiPackage = "ALTER TABLE " + TableUtil.getTableName(EmojiPackage.class) + " ADD COLUMN is_emoji";
        String hasRecommendPic = "ALTER TABLE " + TableUtil.getTableName(EmojiPackage.class) + " ADD COLUMN recommend_pic";

        if (!hasColumn(db, "tab_type", EmojiPackage.class)) {
            db.execSQL(isTabType);
        }
        if (!hasColumn(db, "promotion", EmojiPackage.class)) {
            db.execSQL(isPromotion);
        }
        if (!hasColumn(db, "is_emoji", EmojiPackage.class)) {
            db.execSQL(isEmojiPackage);
        }
        if (!hasColumn(db, "recommend_pic", EmojiPackage.class)) {
            db.execSQL(hasRecommendPic);
        }

        String isEmoji = "ALTER TABLE " + TableUtil.getTableName(Emoji.class) + " ADD COLUMN isEmoji";
        if (!hasColumn(db, "isEmoji", Emoji.class)) {
            db.execSQL(isEmoji);
        }

        // Backfills the new flag from the old one, inverted: default packages ('1') get is_emoji 0
        // and all others ('0') get 1. Rows with any other value stay NULL.
        String isEmojiPackage1 = "UPDATE " + TableUtil.getTableName(EmojiPackage.class) + " SET is_emoji= 0" + " WHERE isDefaultPackage = '1'";
        String isEmojiPackage2 = "UPDATE " + TableUtil.getTableName(EmojiPackage.class) + " SET is_emoji= 1" + " WHERE isDefaultPackage = '0'";
        db.execSQL(isEmojiPackage1);
        db.execSQL(isEmojiPackage2);

        // Same inverted backfill for single emojis, based on isDefaultEmoji.
        String isEmoji1 = "UPDATE " + TableUtil.getTableName(Emoji.class) + " SET isEmoji= 0" + " WHERE isDefaultEmoji = '1'";
        String isEmoji2 = "UPDATE " + TableUtil.getTableName(Emoji.class) + " SET isEmoji= 1" + " WHERE isDefaultEmoji = '0'";
        db.execSQL(isEmoji1);
        db.execSQL(isEmoji2);
    }

    static void addPreloadColumn(SQLiteDatabase db) {
        String preload = "ALTER TABLE " + TableUtil.getTableName(EmojiPackage.class) + " ADD COLUMN preload";
        if (!hasColumn(db, "preload", EmojiPackage.class)) {
            db.execSQL(preload);
        }
    }

    public long countStatistics() {
        return this.database.count(EventRecord.class);
    }

    public List<EmojiPackage> findPackagesByGuid(String guid) {
        String condition = "guid='" + SqlUtil.escape(guid) + "'";
        return this.database.queryWhere(EmojiPackage.class, condition);
    }

    public void deleteByGuid(String guid) {
        String condition = "guid='" + SqlUtil.escape(guid) + "'";
        this.database.deleteWhere(EmojiPackage.class, condition);
    }

    /**
     * When several rows share the guid, the emoji's id is set to each row in turn and updated, so
     * every duplicate receives the same data. The emoji keeps the last row's id afterwards.
     */
    public void saveEmoji(Emoji emoji) {
        String guid = emoji.getGuid();
        List<Emoji> records = this.database.queryWhere(Emoji.class, "guid='" + SqlUtil.escape(guid) + "'");
        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                emoji.setId(records.get(i).getId());
                this.database.update(emoji);
            }
        } else {
            this.database.insert(emoji);
        }
    }

    /**
     * Unlike saveEmoji, only the first matching row is updated; any further rows with the same
     * guid are left as they are.
     */
    public void savePackage(EmojiPackage pkg) {
        String guid = pkg.getGuid();
        List<EmojiPackage> records = this.database.queryWhere(EmojiPackage.class, "guid='" + SqlUtil.escape(guid) + "'");
        if (records != null && records.size() > 0) {
            pkg.setId(records.get(0).getId());
            this.database.update(pkg);
        } else {
            this.database.insert(pkg);
        }
    }

    public List<EmojiUrl> findUrlsByHash(int urlHash) {
        String condition = "urlHash=" + urlHash;
        return this.database.queryWhere(EmojiUrl.class, condition);
    }

    public List<Emoji> findEmojisByCode(String emoCode) {
        if (TextUtils.isEmpty(emoCode)) {
            return new ArrayList<>();
        }
        String condition = "emoCode='" + SqlUtil.escape(emoCode) + "'";
        return this.database.queryWhere(Emoji.class, condition);
    }

    /**
     * Every existing row with the same hash is removed first by borrowing its id, and then the URL
     * is inserted once, so at most one row per hash remains.
     */
    public void saveUrl(EmojiUrl emojiUrl) {
        int urlHash = emojiUrl.getUrlHash();

        List<EmojiUrl> records = this.database.queryWhere(EmojiUrl.class, "urlHash=" + urlHash);

        if (records != null && records.size() > 0) {
            for (EmojiUrl record : records) {
                emojiUrl.setId(record.getId());
                this.database.remove(emojiUrl);
            }
        }
        this.database.insert(emojiUrl);
    }

    public void saveStatistic(EventRecord event) {
        this.database.insert(event);
    }

    /**
     * Returns the rows read before the delete runs, so callers get the records even though they
     * are gone from the table.
     */
    public List<EventRecord> popStatistics(int limit) {
        List<EventRecord> statistics = this.database.queryLimit(EventRecord.class, limit);
        this.database.deleteLimit(EventRecord.class, limit);
        return statistics;
    }

    public List<Emoji> findEmojisByGuid(String guid) {
        String condition = "guid='" + SqlUtil.escape(guid) + "'";
        return this.database.queryWhere(Emoji.class, condition);
    }

    /**
     * emoji查询
     */
    public List<Emoji> findEmojisByCodes(List<String> emoCodes) {
        // An empty list returns null rather than an empty list, and a null list throws. Each code
        // contributes only its first match, and codes without a match are skipped: ["a","b"] with
        // only "a" stored gives a one-element list.
        if (emoCodes.size() <= 0) {
            return null;
        }
        List<Emoji> result = new ArrayList<>();
        for (int i = 0; i < emoCodes.size(); i++) {
            List<Emoji> temp = findEmojisByCode(emoCodes.get(i));
            if (temp.size() > 0 && temp.get(0) != null) {
                result.add(temp.get(0));
            }
        }
        return result;
    }

    /**
     * emoji查询
     */
    public List<Emoji> findEmojisByImage(String url) {
        String imageUrl = "'" + SqlUtil.escape(url) + "'";
        // Matches a URL stored either as the main image or as the thumbnail.
        String condition = "mainImage=" + imageUrl + " or thumbail=" + imageUrl;
        return this.database.queryWhere(Emoji.class, condition);
    }

    public void removeStatistics(List<EventRecord> records) {
        this.database.removeAll(records);
    }

    public List<Emoji> findAllEmojis() {
        return this.database.queryAll(Emoji.class);
    }

    public List<Emoji> findEmojisByPackage(String packageId) {
        String condition = "packageId='" + SqlUtil.escape(packageId) + "'";
        return this.database.queryWhere(Emoji.class, condition);
    }

    public List<Emoji> findEnabledEmojis() {
        String condition = "isEmoji = 1";
        return this.database.queryWhere(Emoji.class, condition);
    }

    /**
     * 联想
     */
    public List<Emoji> findSuggestions(String text) {
        // Text match ignores case, keeps only rows that have an image path and isEmoji 0, and
        // returns the three newest rows by id.
        String condition = "emoText='" + SqlUtil.escape(text) + "' COLLATE NOCASE  AND pathofImage is not null AND isEmoji = 0 order by id DESC limit 3";
        return this.database.queryWhere(Emoji.class, condition);
    }

    public List<EmojiPackage> findAllPackages() {
        return this.database.queryAll(EmojiPackage.class);
    }

    public void deleteEmojisByPackage(String pkgId) {
        String condition = "packageId='" + SqlUtil.escape(pkgId) + "'";
        this.database.deleteWhere(Emoji.class, condition);
    }
}
