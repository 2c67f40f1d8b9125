package com.base.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The permission to draw over other apps, which the floating call window needs.
 */
public class OverlayPermissionUtils {
    private static final String PREFS = "overlay_permission";

    /** Records that the app has asked for the permission. */
    public static void setOverlayRequested(Context context, boolean requested) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("requested", requested).apply();
    }

    public static boolean hasOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Opens the system screen where the user grants it. */
    public static void requestOverlayPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        }
    }
}
