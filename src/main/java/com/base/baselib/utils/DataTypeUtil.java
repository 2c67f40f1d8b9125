/*
 * Converts any Object into a number, boolean or string, returning a default instead of throwing.
 * Each conversion starts from getString, which turns null, or an object whose toString is empty,
 * into the default. The numeric getters parse that text with BigDecimal, so "12.7" becomes 12 for
 * getInt and "1e3" becomes 1000; text that cannot be parsed is logged and gives the default.
 * getMoneyString formats numbers for display, and getStringFromUTF8 URL-decodes text.
 */
package com.base.baselib.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DecimalFormat;

/**
 * Description: 数据类型转换工具类
 */
public class DataTypeUtil {
    public static String getMoneyString(Object obj) {
        try {
            // The pattern has no grouping and keeps at most two fraction digits, dropping trailing
            // zeros, so 3.10 gives "3.1" and 5.0 gives "5"; bad input formats 0.0 as "0" rather
            // than returning an empty string.
            DecimalFormat df = new DecimalFormat("###.##");
            return df.format(getDouble(obj));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getInt(Object obj) {
        try {
            return getInt(obj, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getInt(Object obj, int defaultValue) {
        if (TextUtils.isEmpty(getString(obj))) {
            return defaultValue;
        }
        try {
            // intValue drops the fraction toward zero, so "-3.9" gives -3, and keeps only the low
            // 32 bits of values outside the int range.
            return new BigDecimal(getString(obj)).intValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static float getFloat(Object obj) {
        return getFloat(obj, 0.0f);
    }

    public static float getFloat(Object obj, float defaultValue) {
        if (TextUtils.isEmpty(getString(obj))) {
            return defaultValue;
        }
        try {
            return new BigDecimal(getString(obj)).floatValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static double getDouble(Object obj) {
        return getDouble(obj, 0.0d);
    }

    public static double getDouble(Object obj, double defaultValue) {
        if (TextUtils.isEmpty(getString(obj))) {
            return defaultValue;
        }
        try {
            return new BigDecimal(getString(obj)).doubleValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static long getLong(Object obj) {
        return getLong(obj, 0L);
    }

    public static long getLong(Object obj, long defaultValue) {
        if (TextUtils.isEmpty(getString(obj))) {
            return defaultValue;
        }
        try {
            // longValue truncates the same way as getInt, so "2.99" gives 2.
            return new BigDecimal(getString(obj)).longValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }


    public static boolean getBoolean(Object obj) {
        return getBoolean(obj, false);
    }

    public static boolean getBoolean(Object obj, boolean defaultValue) {
        if (TextUtils.isEmpty(getString(obj))) {
            return defaultValue;
        }
        try {
            // parseBoolean returns true only for "true" in any letter case; any other non-empty
            // text, such as "yes" or "1", gives false even when the default is true.
            return Boolean.parseBoolean(getString(obj));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static String getString(Object obj) {
        try {
            return getString(obj, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getString(Object obj, String defaultValue) {
        // A null object and an object whose toString is empty both give the default, and the
        // numeric getters use this case to return their own defaults.
        if (obj == null || TextUtils.isEmpty(obj.toString())) {
            return defaultValue;
        }
        try {
            return String.valueOf(obj);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static String getStringFromUTF8(Object obj) {
        try {
            return getStringFromUTF8(obj, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getStringFromUTF8(Object obj, String defaultValue) {
        if (obj == null || TextUtils.isEmpty(obj.toString())) {
            return defaultValue;
        }
        try {
            // Decodes percent escapes and turns '+' into a space, so "a%20b+c" becomes "a b c"; a
            // malformed escape throws IllegalArgumentException, which only the one-argument
            // overload catches, returning "".
            return URLDecoder.decode(getString(obj), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

}
