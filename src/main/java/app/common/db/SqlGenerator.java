/*
 * Builds the CREATE TABLE IF NOT EXISTS statement that DatabaseHelper runs before each operation.
 * It makes one column per field that getColumns returns, named like the field, with the @Id field
 * as INTEGER PRIMARY KEY AUTOINCREMENT and the others typed by columnType.
 */
package app.common.db;

import app.common.db.util.TableUtil;
import app.db.annotation.Id;

import java.lang.reflect.Field;

/**
 * CREATE TABLE text for a table class (see TableUtil for the column rules).
 */
public class SqlGenerator {

    public static String createTableSql(Class<?> clazz) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(TableUtil.getTableName(clazz)).append(" (");
        boolean first = true;
        for (Field f : TableUtil.getColumns(clazz)) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(f.getName()).append(' ');
            if (f.isAnnotationPresent(Id.class)) {
                sb.append("INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                sb.append(columnType(f.getType()));
            }
        }
        return sb.append(")").toString();
    }

    static String columnType(Class<?> type) {
        // Booleans and dates are INTEGER because DatabaseHelper writes them as 1/0 and epoch
        // milliseconds; every type not listed falls to TEXT.
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == java.util.Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }
}
