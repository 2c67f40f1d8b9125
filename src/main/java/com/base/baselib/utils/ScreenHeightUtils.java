/*
 * Returns an Activity's display height in pixels, reusing one static DisplayMetrics that each call
 * overwrites before reading heightPixels.
 */
package com.base.baselib.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Description：屏高获取工具类
 */
public class ScreenHeightUtils {
    static DisplayMetrics displayMetrics = new DisplayMetrics();
    public static int getScreenHeight(Activity activity){
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height =displayMetrics.heightPixels;
        return height;
    }
}
