/*
 * All work goes through one Handler on the main looper, created when the class loads.
 */
package com.base.baselib.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程执行。
 */
public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    // 已在主线程则立即执行
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * Always queues, even on the main thread, so the work runs after the current message.
     */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
