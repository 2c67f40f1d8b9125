// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): hands the request on to the app's
// own PermissionRequest (its headless fragment asks the activity and reports the user's answer) and
// opens the app's settings screen.
package com.hjq.permissions;

import android.app.Activity;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;

import java.util.List;

public final class XXPermissions {
    private final PermissionRequest request;

    private XXPermissions(Activity activity) {
        request = PermissionRequest.with(activity);
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        request.permission(permissions);
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        request.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                callback.onGranted(permissions, all);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                callback.onDenied(permissions, never);
            }
        });
    }

    /** Opens the app's system settings page, where the user can grant the permissions by hand. */
    public static void startPermissionActivity(Activity activity, String[] permissions) {
        PermissionRequest.startPermissionActivity(activity, permissions);
    }
}
