/*
 * Receives a PermissionRequest outcome; onDenied defaults to doing nothing.
 */
package com.base.baselib.utils;

import java.util.List;

/**
 * 权限申请结果：all 表示申请的权限全部授予，never 表示被拒绝且不再询问。
 */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
