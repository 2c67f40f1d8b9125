package com.seltezo.pushlibrary.util;

import android.util.Log;

/**
 * Log helper of the push library; output only while debug is on (PushManager.setDebug).
 */
public class PushLogUtil {
    private static final String TAG = "pushlibrary";
    public static boolean debug;

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(TAG, msg);
        }
    }
}
