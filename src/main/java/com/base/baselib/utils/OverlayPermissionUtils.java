package com.base.baselib.utils;

import android.app.Activity;
import android.content.Context;

import com.yx.talk.permission.PermissionHelperImpl;

/**
 * The permission to draw over other apps, which the floating call window needs: checked and asked
 * for through the app's PermissionHelperImpl.
 */
public class OverlayPermissionUtils {
    private static final String PREFS = "overlay_permission";

    /** Records that the app has asked for the permission. */
    public static void setOverlayRequested(Context context, boolean requested) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("requested", requested).apply();
    }

    public static boolean hasOverlayPermission(Context context) {
        PermissionHelperImpl.init(context);
        return PermissionHelperImpl.getInstance().canDrawOverlays();
    }

    /** Opens the system screen where the user grants it. */
    public static void requestOverlayPermission(Activity activity) {
        PermissionHelperImpl.init(activity);
        PermissionHelperImpl.getInstance().requestOverlayPermission(activity, 0);
    }
}
