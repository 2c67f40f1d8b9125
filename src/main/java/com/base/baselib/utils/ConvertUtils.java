package com.base.baselib.utils;

/**
 * Values of unknown type turned into numbers.
 */
public class ConvertUtils {

    /** The int a number or a numeric text stands for; 0 for anything else. */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
