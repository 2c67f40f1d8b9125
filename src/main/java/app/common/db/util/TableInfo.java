/*
 * Keeps one TableInfo per class in a static map: it is made on the first of() call and returned on
 * every later one. The table name is computed once, and the checked flag can be set by any caller.
 */
package app.common.db.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-class table record; "checked" caches that the table was found in the database.
 */
public class TableInfo {
    private static final Map<Class<?>, TableInfo> TABLES = new HashMap<>();

    private final String tableName;
    private boolean checked;

    private TableInfo(Class<?> clazz) {
        this.tableName = TableUtil.getTableName(clazz);
    }

    /**
     * Synchronized so that two threads asking for a new class share one record.
     */
    public static synchronized TableInfo of(Class<?> clazz) {
        TableInfo info = TABLES.get(clazz);
        if (info == null) {
            info = new TableInfo(clazz);
            TABLES.put(clazz, info);
        }
        return info;
    }

    public String getTableName() {
        return tableName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
