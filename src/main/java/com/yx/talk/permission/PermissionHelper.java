/*
 * Permission checks and requests for overlay drawing, runtime permissions and contacts access.
 */
package com.yx.talk.permission;

import android.content.Context;

public interface PermissionHelper {

    boolean canDrawOverlays();

    int checkPermission(String permission);

    boolean hasContactsPermission();

    void requestOverlayPermission(Context context, int requestCode);

    void requestPermissions2(Context context, String[] permissions, int requestCode);

}
