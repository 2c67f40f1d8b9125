// Stand-in for FloatWindow (com.github.yhaolpz:FloatWindow) PermissionListener: whether the
// overlay permission let the window show.
package com.yhao.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
