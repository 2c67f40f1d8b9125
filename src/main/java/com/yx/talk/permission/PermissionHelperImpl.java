/*
 * Answers permission questions from an application context set by init, which must run before
 * getInstance. Checks use the runtime permission APIs where the SDK has them, and requests go
 * through an Activity.
 */
package com.yx.talk.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

public class PermissionHelperImpl implements PermissionHelper {

    private static Context appContext;

    private static class SingletonHolder {
        private static final PermissionHelperImpl instance = new PermissionHelperImpl();
    }

    public static PermissionHelperImpl getInstance() {
        if (appContext == null) {
            throw new IllegalStateException("Setting is not initialized!");
        }
        return SingletonHolder.instance;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public boolean canDrawOverlays() {
        // Holds the running device's SDK level.
        int targetSdkVersion = Build.VERSION.SDK_INT;

        // Below API 23, overlays need no runtime grant, and from 23 to 25 the Settings answer is
        // used. From 26 on, a negative Settings answer is checked by adding and removing a
        // zero-size, non-touchable overlay view, and success counts as allowed.
        if (targetSdkVersion < Build.VERSION_CODES.M) {
            return true;
        }
        if (targetSdkVersion < Build.VERSION_CODES.O) {
            return Settings.canDrawOverlays(appContext);
        }
        if (Settings.canDrawOverlays(appContext)) {
            return true;
        }
        try {
            WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                return false;
            }
            View viewToAdd = new View(appContext);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0,
                    targetSdkVersion >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSPARENT);
            viewToAdd.setLayoutParams(params);
            windowManager.addView(viewToAdd, params);
            windowManager.removeView(viewToAdd);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to add or remove the view means overlays are reported as denied.
            return false;
        }
    }

    @Override
    public int checkPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return appContext.checkSelfPermission(permission);
        }
        // Below API 23 this returns 0, which equals PERMISSION_GRANTED, so every permission reads
        // as granted.
        return 0;
    }

    @Override
    public boolean hasContactsPermission() {
        return checkPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestOverlayPermission(Context context, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            // The settings screen opens only from an Activity, whose onActivityResult receives
            // requestCode; other contexts do nothing.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        }
    }

    @Override
    public void requestPermissions2(Context context, String[] permissions, int requestCode) {
        // Runtime requests need API 23 and an Activity, and the results come back in that
        // Activity's onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context instanceof Activity) {
            ((Activity) context).requestPermissions(permissions, requestCode);
        }
    }
}
