/*
 * Decides whether the app may draw overlay windows, picking a check by Android version. On M and
 * later it asks Settings.canDrawOverlays, and below M it calls AppOpsManager.checkOp through
 * reflection. hasOverlayPermission treats API 26 (O) alone differently: it adds and then removes a
 * zero-size overlay view and reports whether that worked. The methods share no state and can be
 * called in any order.
 */
package com.yhao.floatwindow;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.WindowManager;

/**
 * 悬浮窗权限检查，按系统版本选择不同的判断方式
 */
class OverlayPermission {

    /**
     * Unlike hasOverlayPermission, this never uses the add-and-remove probe, so on O it relies
     * only on canDrawOverlays.
     */
    static boolean checkOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                Settings.canDrawOverlays(context) : checkAppOpsPermission(context);
    }

    /**
     * 6.0以下的系统上，通过AppOpsManager检查 悬浮窗权限授予情况
     * @return true表示已经授予悬浮窗权限
     */
    static boolean checkAppOpsPermission(Context context) {
        // Stays false if any step throws, such as a failed reflective lookup or a null service, so
        // every failure reads as not granted.
        boolean ret = false;
        try {
            AppOpsManager aom =
                    (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOp is reached by reflection with op 24, the calling uid and the package name;
            // the cast unboxes the Integer that invoke returns.
            int result = (int) (AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class).invoke(aom,
                    24, Binder.getCallingUid(), context.getApplicationContext().getPackageName()));
            ret = result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
        }
        return ret;
    }
    /**
     * 通过尝试添加并移除一个悬浮窗判断当前应用是否已经拥有悬浮窗权限，用于8.0系统
     *
     * @return true表示拥有悬浮窗权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean checkWindowPermission(Context context) {
        boolean result = false;
        try {
            final WindowManager windowManager =
                    (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            // Without a WindowManager the probe cannot run, so the result is no permission.
            if (windowManager == null) {
                return result;
            }

            final View viewToAdd = new View(context);
            final WindowManager.LayoutParams params;

            // Builds a 0x0 window that takes neither touches nor focus, typed
            // TYPE_APPLICATION_OVERLAY on O and later and TYPE_SYSTEM_ALERT before that.
            params = new WindowManager.LayoutParams(
                    0,
                    0,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSPARENT);

            viewToAdd.setLayoutParams(params);
            // If addView throws because the window is refused, result = true is skipped; after a
            // successful add the view is removed at once.
            windowManager.addView(viewToAdd, params);
            windowManager.removeView(viewToAdd);
            result = true;
        } catch (Exception e) {
            // logError has an empty body, so the exception leaves no trace and only the false
            // result remains.
            LogUtil.logError("hasPermissionForO e:" + e.toString());
        }
        return result;
    }

    /**
     * 判断是否有浮窗权限，8.0系统通过添加悬浮窗的方式判断
     *
     * @return true表示拥有悬浮窗权限
     */
    static boolean hasOverlayPermission(Context context) {
        // Only API 26 exactly takes the probe path; 27 and above use canDrawOverlays, as below.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return checkWindowPermission(context);
        }else{
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ?
                    android.provider.Settings.canDrawOverlays(context) : checkAppOpsPermission(context);
        }
    }
}
