/*
 * Formats a millisecond epoch timestamp, given as a decimal string, as month/day or 24-hour
 * hour:minute text in the default time zone.
 */
package com.base.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    public static String formatDate(String imestamp){
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        // Non-numeric or null input throws NumberFormatException here; each call builds its own
        // SimpleDateFormat, so no formatter instance is shared between threads.
        Long timestampLong = new Long(imestamp);
        return format.format(new Date(timestampLong));
    }

    public static String formatTime(String imestamp){
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Long timestampLong = new Long(imestamp);
        return format.format(new Date(timestampLong));
    }

}
