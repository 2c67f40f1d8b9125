/*
 * Offers two ways to request runtime permissions. The static requestPermission wraps
 * PermissionRequest in an RxJava Observable that emits true when the permissions are already
 * granted or become granted, and false on denial. The instance form depends on the host Activity
 * forwarding onRequestPermissionsResult. It checks the permissions again, asks once more with
 * request code 128 for any that are still missing, and otherwise passes the request code to
 * PermissionCallback.
 */
package com.base.baselib.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配6.0的权限请求工具类
 */
public class PermissionHelper {
    private Activity activity;
    private PermissionCallback callback;
    /**
     * Last request code passed in; it is the value handed to the callback.
     */
    private int requestCode;

    public PermissionHelper(Activity activity, PermissionCallback callback) {
        requestCode = 0;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Adds every permission that is not yet granted to denied, whether or not a rationale would
     * be shown. Returns true only when already granted.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean collectDenied(ArrayList<String> denied, String permission) {
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                denied.add(permission);
                return false;
            }
            denied.add(permission);
            return false;
        }
        return true;
    }

    public static Observable<Boolean> requestPermission(Activity activity, String... strings) {
        // The body runs on each subscription. Because of subscribeOn(io), the check and the
        // request start on an IO thread, while values are delivered on the main thread.
        return Observable.<Boolean>create(emitter -> {
            if (PermissionRequest.isGranted(activity, strings)) {
                // 已有权限，立即通知成功
                emitter.onNext(true);
            } else {
                // 发起权限申请
                PermissionRequest request = PermissionRequest.with(activity);
                request.permission(strings);
                request.request(new com.base.baselib.utils.PermissionCallback() {
                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean never) {
                        // 权限被拒绝，通知失败
                        emitter.onNext(false);
                    }

                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean all) {
                        // 权限被允许，通知成功
                        emitter.onNext(true);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 管理外部存储权限
     *
     * @param activity 请求发起Activity
     */
    public static Observable<Boolean> requestManageStorage(Activity activity) {
        return requestPermission(activity, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.onPermissionResult(requestCode);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions) {
        // Stored before any branch, so every notifyCallback path reports the code of this pass.
        this.requestCode = requestCode;
        // Null or empty results skip the check and notify right away.
        if (permissions == null || permissions.length <= 0) {
            notifyCallback();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // The boolean result is ignored; only the filled list is used.
                collectDenied(denied, permissions[i]);
            }
            // If anything is still missing and this is not already the request code 128 pass, it
            // asks again with request code 128 and the callback is not fired on this pass.
            if (denied.size() > 0 && requestCode != 128) {
                // On the second pass, code 128 notifies even if something is still denied, so the
                // callback receives 128, not the first code. For example, code 5 with CAMERA
                // missing asks again; the forwarded 128 result then reports 128.
                activity.requestPermissions(denied.toArray(new String[denied.size()]), 128);
                return;
            } else {
                // 已经有权限或已再次申请过，直接发送回调
                notifyCallback();
                return;
            }
        }
        // 小于6.0版本不需要权限请求
        notifyCallback();
    }


    public interface PermissionCallback {
        void onPermissionResult(int requestCode);
    }
}
