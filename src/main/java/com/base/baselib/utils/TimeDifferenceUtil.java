package com.base.baselib.utils;

import android.util.Log;

/**
 * 时间间隔工具
 */
public class TimeDifferenceUtil {
    private String TAG = getClass().getSimpleName();

    private long startTimeStep;

    private long lastCheckTimeStep;

    private TimeDifferenceUtil() {
    }

    /**
     * There is one shared instance, so start() and step() called from different places change each
     * other's timings.
     */
    public static TimeDifferenceUtil getInstance() {
        return TimeDifferenceUtil.SingletonHolder.sInstance;
    }

    public void start() {
        startTimeStep = System.currentTimeMillis();
        lastCheckTimeStep = startTimeStep;
        Log.e(TAG, "start: 0");
    }

    public void step(String log) {
        // start() sets lastCheckTimeStep to the start time, so the first step reports
        // time since start(). Example: start at 1000 ms and step at 1300 ms gives a total of
        // 300.
        long lastCheckStep = System.currentTimeMillis() - lastCheckTimeStep;
        lastCheckTimeStep = System.currentTimeMillis();
        long allStep = lastCheckTimeStep - startTimeStep;
        if (log == null) {
            Log.e(TAG, "总已耗时: " + allStep + " 比上个检查点耗时：" + lastCheckStep);
        } else {
            Log.e(TAG, log + "总已耗时: " + allStep + " 比上个检查点耗时：" + lastCheckStep);
        }
    }

    private static class SingletonHolder {
        private static final TimeDifferenceUtil sInstance = new TimeDifferenceUtil();
    }

}
