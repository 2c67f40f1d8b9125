/*
 * Checks an 18-character ID number in a fixed order and stops at the first failure: format, then
 * the first digit, then the birth date, then the weighted check digit. validate returns the
 * message for that failure or "", and isValidIdCard only tests for "".
 */
package com.base.baselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Chinese resident ID number (18 characters): region, birth date and the ISO 7064 check digit.
 */
public class IdCardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * False for null, because validate returns a message for it.
     */
    public static boolean isValidIdCard(String id) {
        return "".equals(validate(id));
    }

    /** Returns "" for a valid number, otherwise the reason to show. */
    public static String validate(String id) {
        // The pattern fixes the length at 18 and allows X only in the last place, which lets the
        // loop below treat the first 17 characters as digits.
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return "身份证号码长度应该为18位";
        }
        if (id.charAt(0) == '0') {
            return "身份证地区编码错误";
        }
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects a date such as 20230230 instead of rolling it into March.
        fmt.setLenient(false);
        try {
            Date birth = fmt.parse(id.substring(6, 14));
            // A future date or a year before 1900 gets a different message from a date that cannot
            // be parsed.
            if (birth.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return "身份证生日不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // sum % 11 gives 0 to 10, one index into CHECK. A remainder of 2 requires 'X', and
        // toUpperCase lets a lower-case x match.
        if (Character.toUpperCase(id.charAt(17)) != CHECK[sum % 11]) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "";
    }
}
