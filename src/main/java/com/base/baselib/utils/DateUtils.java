/*
 * Converts between millisecond timestamps, date strings and display text: clock-style durations,
 * GMT+8 dates, relative labels such as "ago" text, and weekday names. It also checks whether a
 * time is today and whether now falls within a daily hour/minute window. Most methods build their
 * own SimpleDateFormat, Calendar or Time on each call. daysBetween instead keeps its parse results
 * in static fields shared across calls. GMT+8 is set explicitly by some methods, while the others
 * use the device's default zone.
 */
package com.base.baselib.utils;

import android.text.format.Time;

import com.base.baselib.R;
import com.base.baselib.baseApp.BaseApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * These three fields are written only by daysBetween. dayDiff keeps its last value, so a call
     * that fails to parse returns the previous call's result, or 0 before any success.
     */
    private static Date startDate;
    private static Date endDate;
    private static long dayDiff;

    /**
     * 将秒格式化为用户可读的时间字符串，mm:ss
     *
     * @param seconds 秒
     * @return mm:ss, 长度最少为5位（不足则补0）
     */
    public static String formatDuration(long seconds) {
        // Zero and negative inputs give "00:00".
        if (seconds <= 0) {
            return "00:00";
        }

        StringBuilder text = new StringBuilder();
        // The cast narrows seconds to int before dividing. Under an hour, 125 s gives "02:05".
        // From an hour up, 3725 s gives minute 62, then hour 1, minute 2 and second 5, so
        // "01:02:05". From 360000 s (100 hours) up, the result is capped at "99:59:59".
        int minute = (int) seconds / 60;
        if (minute < 60) {
            int second = (int) seconds % 60;
            text.append(padTwoDigits(minute))
                    .append(":")
                    .append(padTwoDigits(second));
        } else {
            int hour = minute / 60;
            if (hour > 99) {
                return "99:59:59";
            }
            minute = minute % 60;
            int second = (int) (seconds - hour * 3600 - minute * 60);
            text.append(padTwoDigits(hour))
                    .append(":")
                    .append(padTwoDigits(minute))
                    .append(":")
                    .append(padTwoDigits(second));
        }
        return text.toString();
    }

    /**
     * @param millis 需要 时间戳
     */
    public static String formatFullDateTime(long millis) {
        // Always uses GMT+8, so the same instant prints the same on any device.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String time = format.format(new Date(millis));
        return time;
    }


    /**
     * 计算时间差
     *
     * @param beforeDate yyyy-MM-dd HH:mm:ss
     */
    public static int daysBetween(String beforeDate, String afterDate) {
        // Both strings are parsed in the device's default zone. Giving cal GMT+8 does not change
        // getTimeInMillis, because setTime fixes the instant. Whole days are truncated toward
        // zero: 36 hours apart gives 1, and an end 36 hours before the start gives -1.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            Calendar cal = Calendar.getInstance();

            cal.setTimeZone(TimeZone.getTimeZone("GMT+8"));

            cal.setTime(startDate = sdf.parse(beforeDate));    // 获取start date 的时间戳

            long start_t = cal.getTimeInMillis();

            endDate = sdf.parse(afterDate);    // 获取 end date 的时间戳

            long end_t = endDate.getTime();

            dayDiff = (end_t - start_t) / (1000 * 60 * 60 * 24);
            long hoursDiff = (end_t - start_t) / (1000 * 60 * 60);
            long minutesDiff = (end_t - start_t) / (1000 * 60);
            long secondsDiff = (end_t - start_t) / (1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) dayDiff;

    }

    /**
     * 获取时间返回现在+XX天
     * 格式为yyyy-MM-dd
     *
     * @param day
     * @return yyyy-MM-dd
     */
    public static String getDateAfterDays(int day) {
        // Calendar is lenient, so a day of year past the end rolls into the next year; for
        // example, day 365 of a non-leap year plus 3 gives day 3 of the next year. A negative day
        // counts backward.
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.set(Calendar.DAY_OF_YEAR, dayOfYear + day);

        Date date = calendar.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        String dateString = format.format(date);

        return dateString;
    }

    public static String formatElapsedHms(long millis) {
        // Negative input gives "". Hours are not capped: 3,725,000 ms gives "01:02:05", and 100
        // hours gives "100:00:00".
        if (millis < 0) {
            return "";
        }
        long hh = millis / (1000 * 60 * 60);
        long mm = millis % (1000 * 60 * 60) / (60 * 1000);
        long ss = millis % (1000 * 60) / 1000;
        return String.format("%02d:%02d:%02d", hh, mm, ss);
    }

    /**
     * 格式化时间
     */
    public static String formatHourMinute(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String DateTime = formatter.format(new Date(millis));
        return DateTime;
    }

    /**
     * 格式化时间
     */
    public static String formatMonthDay(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String DateTime = formatter.format(new Date(millis));
        return DateTime;
    }

    /**
     * Parses in the device zone and returns the milliseconds left until 24 hours after that
     * moment, which becomes negative once that point passes. A parse failure returns 0, the same
     * result as "exactly now".
     */
    public static long millisUntil(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long until;
        try {
            Date utilDate = format.parse(date);
            until = utilDate.getTime() + 1000 * 60 * 60 * 24;
            long current = System.currentTimeMillis();
            return (until - current);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 获得time与当前时间的时间差
     *
     * @param millis
     */
    public static String formatRelativeTime(long millis) {
        // Non-positive input returns null. Over 372 days (12 x 31) gives yyyy-MM-dd, and over one
        // day gives MM-dd. Over one hour gives HH:mm when at most 3 ms past the hour; otherwise it
        // gives whole hours plus the an_hour_ago resource, so 2.5 hours gives "2". Over one minute
        // gives whole minutes plus the minutes text. Anything else, including future times, gives
        // the "just" resource.
        if (millis <= 0) {
            return null;
        }
        long between = new Date().getTime() - millis;
        if (between > 12 * 31 * 24 * 60 * 60 * 1000L) {
            return formatDate(millis);
        } else if (between > 24 * 60 * 60 * 1000L) {
            return formatMonthDay(millis);
        } else if (between > 60 * 60 * 1000L) {
            if ((between - 60 * 60 * 1000L) <= 3) {
                return formatHourMinute(millis);
            } else {
                return between / (60 * 60 * 1000L) + BaseApp.getInstance().getString(R.string.an_hour_ago);
            }
        } else if (between > 60 * 1000L) {
            return between / (60 * 1000L) + "分钟前";
        } else {
            return BaseApp.getInstance().getResources().getString(R.string.just);
        }

    }

    /**
     * Uses the device's default zone. DAY_OF_WEEK is always 1 to 7, so weekdayName's "" fallback
     * is never reached from here.
     */
    public static String getWeekday(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return weekdayName(day);
    }

    private static String weekdayName(int day) {
        switch (day) {
            case Calendar.SUNDAY:
                return "周日";
            case Calendar.MONDAY:
                return "周一";
            case Calendar.TUESDAY:
                return "周二";
            case Calendar.WEDNESDAY:
                return "周三";
            case Calendar.THURSDAY:
                return "周四";
            case Calendar.FRIDAY:
                return "周五";
            case Calendar.SATURDAY:
                return "周六";
            default:
                break;
        }
        return "";
    }

    /**
     * @param millis 时间戳
     * @return yyyy-MM-dd
     */
    public static String formatDate(long millis) {
        // Only 0 means "no date"; negative timestamps are still formatted as dates before the
        // epoch.
        if (millis == 0) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String dateStr = formatter.format(new Date(millis));
        return dateStr;
    }


    /**
     * Start and end are today at the given hour and minute, in the device zone, and they keep the
     * current second from millis. A start before the end is an inclusive same-day window:
     * 9:00-17:00 at 12:30 gives true. Otherwise the window wraps past midnight, as with
     * 22:00-06:00: now matches if it lies between yesterday 22:00 and today 06:00, or if it is at
     * or after today's 22:00. Equal start and end make every moment match.
     */
    public static boolean isInTimeRange(int beginHour, int beginMinute, int endHour, int endMinute) {
        long millis = System.currentTimeMillis();
        Time now = new Time();
        now.set(millis);
        Time startTime = new Time();
        startTime.set(millis);
        startTime.hour = beginHour;
        startTime.minute = beginMinute;
        Time endTime = new Time();
        endTime.set(millis);
        endTime.hour = endHour;
        endTime.minute = endMinute;
        if (startTime.before(endTime)) {// 开始时间在结束时间之前，在一天之内
            return !now.before(startTime) && !now.after(endTime);
        } else {// 开始时间在结束时间之后，在两天之内
            // 把开始时间的日期减去一天
            startTime.set(startTime.toMillis(true) - 24 * 60 * 60 * 1000L);
            boolean flag = !now.before(startTime) && !now.after(endTime);
            // 把开始时间的日期加上一天，即当天的开始时间
            endTime.set(startTime.toMillis(true) + 24 * 60 * 60 * 1000L);

            // 当前时间不早于当天的开始时间
            flag = flag || !now.before(endTime);

            return flag;
        }
    }


    /**
     * Compares the calendar day of millis with now, in the device's default zone.
     */
    public static boolean isSameDay(long millis) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTimeInMillis(millis);// 设置成需要对比的时间
        boolean isSameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DATE) == cal2.get(Calendar.DATE);
        return isSameDay;
    }

    /**
     * 判断指定格式的时间是否是今天
     *
     * @param targetTime 按 dateFormat 格式的时间
     */
    public static boolean isDateMatchingToday(String targetTime, String dateFormat) throws Exception {
        // Parses and compares in GMT+8. An unparseable string leaves afterDay null, which setTime
        // rejects with an exception that propagates to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Date afterDay = null;
        try {
            afterDay = sdf.parse(targetTime);
        } catch (ParseException e) {
            e.getMessage();
        }

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        calendar.setTime(afterDay);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH) + 1;
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar today = Calendar.getInstance();
        today.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        today.setTime(new Date());
        int year2 = today.get(Calendar.YEAR);
        int month2 = today.get(Calendar.MONTH) + 1;
        int day2 = today.get(Calendar.DAY_OF_MONTH);


        return year1 == year2 && month1 == month2 && day1 == day2;
    }


    /**
     * Pads only 0 to 9, so 7 gives "07" while -3 stays "-3" and 12 stays "12".
     */
    private static String padTwoDigits(int number) {
        if (number >= 0 && number < 10) {
            return "0" + Integer.toString(number);
        } else {
            return "" + number;
        }
    }


    /**
     * Returns midnight GMT+8 of the given date, or 0 when the string does not parse.
     */
    public static long parseDateToMillis(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return format.parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

}
