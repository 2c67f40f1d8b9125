/*
 * On API 23 and up, requests in one batch whichever of the camera, audio-recording and
 * external-storage write permissions the activity lacks. The returned boolean tells whether a
 * request was launched. The user's answer arrives later in the activity's
 * onRequestPermissionsResult with request code 0.
 */
package com.base.baselib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Android 6.0 以上权限检查与申请
 */
public class PermissionUtils {

    private static int checkPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission);
    }

    public static boolean requestMediaPermissions(Activity activity) {
        // Below Android M, permissions are granted at install time, so there is nothing to
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        // 判断是否有录音权限和录视频权限
        String[] permissions = {Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        return requestPermissionsIfMissing(activity, permissions);
    }

    /**
     * @param activity
     * @param permissions
     * @return true表示有没获得的权限 false表示该权限已获得
     */
    private static boolean requestPermissionsIfMissing(Activity activity, String... permissions) {
        // Only missing permissions are sent; for example, if the camera is already granted, only
        // audio and storage are requested. The request code is fixed at 0, so the activity's
        // result handler must tell this request apart from any other that uses 0.
        List<String> needsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (checkPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // 该权限没有被设置为始终允许，把该权限添加到列表中
                needsToRequest.add(permission);
            }
        }
        if (needsToRequest.size() > 0) {
            ActivityCompat.requestPermissions(activity, needsToRequest.toArray(new String[needsToRequest.size()]), 0);
            return true;
        }
        return false;
    }
}
