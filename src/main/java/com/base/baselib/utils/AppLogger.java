/*
 * Writes log lines through android.util.Log. Every method is static, and getLogger ignores its
 * class argument.
 */
package com.base.baselib.utils;

import android.util.Log;

/**
 * 日志输出，统一走 android.util.Log。
 */
public class AppLogger {
    private static final String TAG = "AppLogger";

    public static AppLogger getLogger(Class<?> cls) {
        return new AppLogger();
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null", so the log call gets a string
        // instead of null.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logMessage(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logException(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }

    public static void logError(String tag, Throwable e) {
        // The throwable's own text becomes the message, and its stack trace is logged as well.
        Log.e(tag, String.valueOf(e), e);
    }
}
