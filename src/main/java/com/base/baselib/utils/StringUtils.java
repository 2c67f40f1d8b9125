package com.base.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * String checks and rewrites used by the chat and login code.
 */
public class StringUtils {
    private static final Pattern LINK = Pattern.compile(
            "((https?|ftp)://|www\\.)[\\w\\-]+(\\.[\\w\\-]+)*(:\\d+)?([/?#][^\\s\\u4e00-\\u9fa5]*)?",
            Pattern.CASE_INSENSITIVE);

    public static boolean isNotEmpty(String s) {
        return s != null && s.trim().length() > 0;
    }

    public static boolean isDigits(String s) {
        return s != null && s.matches("\\d+");
    }

    /** Drops all punctuation (ASCII and CJK) and white space. */
    public static String removePunctuation(String s) {
        if (s == null) {
            return "";
        }
        return s.replaceAll("[\\p{P}\\p{S}\\s]+", "");
    }

    /** Replaces every web link in the text with asterisks. */
    public static String maskLinks(String s) {
        if (s == null) {
            return null;
        }
        return LINK.matcher(s).replaceAll("***");
    }

    /** A serial number: time to the millisecond followed by six random digits. */
    public static String generateOrderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date())
                + String.format(Locale.US, "%06d", new Random().nextInt(1000000));
    }
}
