// Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback): the answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; all: whether every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those denied; never: whether one of them was denied for good ("don't ask again"). */
    void onDenied(List<String> permissions, boolean never);
}
