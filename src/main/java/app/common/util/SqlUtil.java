package app.common.util;

/**
 * Quoting for values put into the SDK's where-clauses.
 */
public class SqlUtil {

    public static String escape(String value) {
        return value == null ? "" : value.replace("'", "''");
    }
}
