package com.base.baselib.utils;

import java.util.Calendar;

/**
 * Times of day.
 */
public class TimeUtil {

    /** Whether the time now lies between beginHour:beginMinute and endHour:endMinute of today. */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMinute, int endHour, int endMinute) {
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return minutes >= beginHour * 60 + beginMinute && minutes < endHour * 60 + endMinute;
    }
}
