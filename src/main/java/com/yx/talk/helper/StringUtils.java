/*
 * Static helpers for empty checks, trimming, null-to-text conversion and an eleven-digit mobile
 * number check. Each of them returns a value rather than throwing when given null.
 */
package com.yx.talk.helper;

import java.util.regex.Pattern;

/**
 * 字符串判空、清理与手机号校验。
 */
public class StringUtils {
    /**
     * Eleven digits: a 1, then 3 to 9, then nine more digits. For example, "13000000000" matches
     * and "12000000000" does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(CharSequence s) {
        // Unlike isEmptyString, this treats whitespace or the text "null" as not empty.
        return s == null || s.length() == 0;
    }

    /** 空、全空白或字面 "null" 都算空。 */
    public static boolean isEmptyString(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    /** 去掉首尾空白；null 得到空串。 */
    public static String clean(String s) {
        return s == null ? "" : s.trim();
    }

    public static String toSafeString(Object o) {
        return o == null ? "" : o.toString();
    }

    public static boolean isMobileNumber(String s) {
        // Only plain spaces are removed before matching. "130 0000 0000" passes, while dashes or a
        // leading plus sign make it fail.
        return s != null && MOBILE.matcher(s.replace(" ", "")).matches();
    }
}
