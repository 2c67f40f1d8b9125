/*
 * Writes messages to logcat under one tag, at info, debug or error level.
 */
package app.common.util;

import android.util.Log;

/**
 * The emoji SDK's log helper.
 */
public class Logger {
    private static final String TAG = "BQMMSDK";

    public static void log(String msg) {
        // String.valueOf turns a null message into "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
