/*
 * Builds the time labels shown between chat messages, always formatted in GMT+8. It also keeps a
 * clock-skew offset, local time minus server time, in BaseApp.WEB_LOCAL_TIME_DIFFERENCE.
 * syncServerTime writes that shared offset from the server's config; getServerTime subtracts it
 * from the device clock, and formatChatTime adds it to a message timestamp. formatChatTime chooses
 * a label by calendar distance from today, then uses formatTimeIfGap or shouldShowTime to leave it
 * empty when the previous message is close in time. Labels depend on whether the sync has already
 * run.
 */
package com.base.baselib.utils;

import android.text.TextUtils;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.http.exceptions.ApiException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ChatTimeUtils {

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Returns true when prevTime is null, "0" or unparseable, or when time is at least 300000 ms
     * (five minutes) after it. For example, a 4-minute gap gives false. A previous time later than
     * this one also gives a negative gap, and so false.
     */
    private static boolean shouldShowTime(Long time, String prevTime) {
        //上一条消息没有或者为0则显示时间
        if (prevTime == null || prevTime.equals("0")) {
            return true;
        }
        try {
            Date timed = new Date(time);//本条的时间
            Date timeh = new Date(Long.parseLong(prevTime));//前一条的时间
            if (timed.getTime() - timeh.getTime() < 5 * 60 * 1000) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Turns device time into server time; for example, a device clock of 1,000,000 with an offset
     * of 3,000 gives 997,000.
     */
    public static long getServerTime() {
        long systemTime = System.currentTimeMillis();
        long bjTime = systemTime - BaseApp.WEB_LOCAL_TIME_DIFFERENCE;
        String SystemTime = "SystemTime: " + systemTime + "    webTime: " + BaseApp.WEB_LOCAL_TIME_DIFFERENCE + "    bjTime: " + bjTime;
        return bjTime;
    }

    /**
     * Returns "HH:mm" in GMT+8 when prevTime is null or "0", or when the gap is strictly over
     * 300000 ms; otherwise, including when prevTime won't parse, it returns "". Unlike
     * shouldShowTime, a gap of exactly five minutes gets no label here.
     */
    private static String formatTimeIfGap(Long time, String prevTime) {
        SimpleDateFormat formatterTimeOnly = new SimpleDateFormat("HH:mm");
        formatterTimeOnly.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String timeStr = "";
        //上一条消息没有或者为0则显示时间
        if (prevTime == null || prevTime.equals("0")) {
            timeStr = formatterTimeOnly.format(new Date(time));
            return timeStr;
        }
        try {
            Date timed = new Date(time);//本条的时间
            Date timeh = new Date(Long.parseLong(prevTime));//前一条的时间
            if (timed.getTime() - timeh.getTime() > 5 * 60 * 1000) {
                // 5分钟以上显示一次时间
                timeStr = formatterTimeOnly.format(new Date(time));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    /**
     * 同步服务器时间
     */
    public static synchronized void syncServerTime() {
        // The config's info string is read as the server's current time in milliseconds. Every
        // path, success or error, ends with the offset assigned.
        ServerConfig.getInstance()
                .fetchConfig()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onSuccess(InfoStringModel t) {
                        try {
                            // An empty or zero server time resets the offset to 0; a non-numeric
                            // one does the same through the catch below.
                            if (TextUtils.isEmpty(t.getInfo()) || Long.parseLong(t.getInfo()) == 0 || System.currentTimeMillis() == 0) {
                                BaseApp.WEB_LOCAL_TIME_DIFFERENCE = 0;
                            } else {
                                long timeDiff = Long.parseLong(t.getInfo());
                                // WebDiff is local minus server. A skew under 2 s counts as none.
                                // A larger skew is reduced modulo 86,400,000 ms and keeps its
                                // sign; for example, a clock 90,000,000 ms ahead stores 3,600,000,
                                // and one that far behind stores -3,600,000.
                                long WebDiff = System.currentTimeMillis() - timeDiff;
                                if (Math.abs(WebDiff) < 2 * 1000) {
                                    BaseApp.WEB_LOCAL_TIME_DIFFERENCE = 0;
                                } else {
                                    //只保留一天以内的差值
                                    BaseApp.WEB_LOCAL_TIME_DIFFERENCE = WebDiff % (24 * 60 * 60 * 1000);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseApp.WEB_LOCAL_TIME_DIFFERENCE = 0;
                        }
                        String info = "onSuccess: " + t.getInfo();
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        String str = "onResultError: " + e.getDisplayMessage();
                        // On an API error, timestamps are used without any skew correction.
                        BaseApp.WEB_LOCAL_TIME_DIFFERENCE = 0;
                    }
                });
    }

    /**
     * Each call builds its own formatter, so concurrent callers share no formatter state. The
     * output is in GMT+8 whatever the device zone.
     */
    public static String formatDateWithPattern(long ms, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String date = format.format(new Date(ms));
        return date;
    }

    //当天：HH:mm
    //昨天：昨天 HH:mm
    //同一星期：星期X HH:mm
    //今年：M月d日 HH:mm
    //往年：yyyy年M月d日 HH:mm
    public static String formatChatTime(Long timestamp, String prevTime) {
        // Values with fewer than 13 decimal digits are treated as seconds and scaled to
        // milliseconds.
        if ((timestamp + "").length() < 13) {
            // For example, 1,700,000,000 has 10 digits and becomes 1,700,000,000,000.
            timestamp = timestamp * 1000;
        }
        // Adds the local-minus-server offset so the message time can be compared with the
        // device-based "today" calendar.
        Long time = timestamp + BaseApp.WEB_LOCAL_TIME_DIFFERENCE;
        Calendar today = Calendar.getInstance();
        Calendar myCalender = Calendar.getInstance();
        // Both calendars use GMT+8, so the year, month and date fields compared below come from
        // the same zone.
        today.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        myCalender.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        myCalender.setTimeInMillis(time);

        String timeStr = "";

        // A different year gets a full date with year, a different month gets month and day, and
        // only the same month goes on to the day-difference switch.
        if (today.get(Calendar.YEAR) == myCalender.get(Calendar.YEAR)) {
            //同一月
            if (today.get(Calendar.MONTH) == myCalender.get(Calendar.MONTH)) {
                // The day difference is a plain day-of-month subtraction. Case 0 gives the time
                // only after a gap. Case 1 gives the yesterday prefix plus the time, or "" when
                // the gap check gives nothing.
                switch (today.get(Calendar.DATE) - myCalender.get(Calendar.DATE)) {
                    case 0:
                        timeStr = formatTimeIfGap(time, prevTime);
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(formatTimeIfGap(time, prevTime))) {
                            timeStr = "昨天 " + formatTimeIfGap(time, prevTime);
                        }
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        //同一星期
                        if (myCalender.get(Calendar.WEEK_OF_MONTH) == today.get(Calendar.WEEK_OF_MONTH)) {
                            if (myCalender.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                timeStr = formatDateWithPattern(time, "M月d日 HH:mm");
                            } else if (!TextUtils.isEmpty(formatTimeIfGap(time, prevTime))) {
                                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes
                                // weekNames; for example, Wednesday is 4, giving index 3.
                                timeStr = weekNames[myCalender.get(Calendar.DAY_OF_WEEK) - 1] + " " +
                                        formatTimeIfGap(time, prevTime);
                            }
                        } // 不同星期 超过一个星期
                        else {
                            // For 2 to 6 days back in an earlier week, the month/day label appears
                            // only when shouldShowTime allows it.
                            if (shouldShowTime(time, prevTime)) {
                                timeStr = formatDateWithPattern(time, "M月d日 HH:mm");
                            }
                        }
                        break;

                    default:
                        // Differences of 7 or more, and negative ones (a later day this month),
                        // always get month/day, without regard to prevTime.
                        timeStr = formatDateWithPattern(time, "M月d日 HH:mm");
                        break;
                }
            } else {
                timeStr = formatDateWithPattern(time, "M月d日 HH:mm");
            }
        } else {
            timeStr = formatTimeWithPattern(time, "yyyy年M月d日 HH:mm");
        }


        return timeStr;
    }

    /**
     * Formats in GMT+8, the same as formatDateWithPattern.
     */
    public static String formatTimeWithPattern(long ms, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String date = format.format(new Date(ms));
        return date;
    }

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, starting with Sunday.
     */
    static String[] weekNames = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 获取输入时间距离今天的时间 是否大于今天的零点
     * false 不是今天的时间（可能是昨天或者之前）
     *
     * @param massageTime
     */

    public static boolean isAfterTodayStart(long massageTime) {

        // Builds today's midnight in the device's default zone, not GMT+8 as elsewhere in the
        // class. Any time at or after it returns true, future times included. MILLISECOND must be
        // cleared separately because the six-argument set keeps the milliseconds from getInstance.
        Calendar todayBegin = Calendar.getInstance();

        // 设置今天的开始时间0点
        todayBegin.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        todayBegin.set(Calendar.MILLISECOND, 0);


        return todayBegin.getTimeInMillis() <= massageTime;
    }
}
