/*
 * Converts between dp and px and reads screen, status bar and navigation bar sizes. Each
 * conversion has one form that uses a Context's display density and one that uses the system
 * resources and needs no Context; the dp2px, dip2px and dpToPx overloads further down delegate to
 * these. For the screen size methods, a null Context falls back to BaseApp.sContext.
 */
package com.base.baselib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.base.baselib.baseApp.BaseApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * dp px 单位转化工具
 *
 */
public class DensityUtils2 {
    // 通过本程序运行设备实现转化
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    // 通过系统api实现转化
    public static int dpToPxSystem(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    // 获取 获取导航栏高度
    public static int getNavigationBarHeight(Context context) {
        // Full physical height minus the height the display reports for app content; for example,
        // 2340 − 2210 = 130 px.
        return getRealScreenHeight(context) - getScreenHeight(context);
    }

    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int realHeight = 0;
        try{
            // 通过反射调用 getRealMetrics
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            // getRealMetrics fills in the full display size; if the reflective call fails,
            // realHeight stays 0.
            method.invoke(display, displayMetrics);
            realHeight = displayMetrics.heightPixels;

        }catch (Exception e){
            e.printStackTrace();
        }

        return realHeight;
    }

    // 获取设备屏幕高度
    public static int getScreenHeight(Context context) {
        if(context == null){
            context = BaseApp.sContext ;
        }
        // getHeight reports the app-usable height, which can be smaller than the real height when
        // system bars take space.
        return getWindowManager(context).getDefaultDisplay().getHeight();
    }

    public static int getScreenHeight() {
        return getScreenHeight(null);
    }

    public static int getScreenWidth() {
        return getScreenWidth(null);
    }

    // 获取设备屏幕宽度
    public static int getScreenWidth(Context context) {
        if(context == null){
            context = BaseApp.sContext ;
        }
        return getWindowManager(context).getDefaultDisplay().getWidth();
    }

    /**
     * Cache for getStatusBarHeight; 0 means not yet found, so a failed lookup is tried again on
     * the next call.
     */
    private static int statusBarHeight = 0;
    // 获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        if(statusBarHeight != 0){
            return statusBarHeight ;
        }
        try {
            // Reads the framework's internal status_bar_height resource id by reflection, then
            // resolves it to pixels with this Context's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight ;
    }


    private static WindowManager getWindowManager(Context context) {
        return (WindowManager) (context == null ? BaseApp.sContext : context).getSystemService(Context.WINDOW_SERVICE);
    }



    //  系统api实现px转dp
    public static int pxToDpSystem( float px) {
        // Uses the same rounding as the dp forms: 100 px at density 3 gives 33.33 + 0.5 = 33.83,
        // which casts to 33 dp.
        return (int) ( px / Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    // dp 转 px（系统密度）
    public static int dp2px(float dp) {
        // The overloads without a Context use the system density; those with one use that
        // Context's density.
        return dpToPxSystem(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(float dp) {
        return dpToPxSystem(dp);
    }

    // 底部虚拟按键高度
    public static int getBottomStatusHeight(Context context) {
        return getNavigationBarHeight(context);
    }
}
