/*
 * show drops empty text or a missing app context and reposts itself to the main thread when called
 * elsewhere. It then cancels the toast held in sToast and makes a new one. showToast and i forward
 * to show.
 */
package com.base.baselib.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.base.baselib.baseApp.BaseApp;

/**
 * 全局 Toast：任何线程可调用，新的提示替换正在显示的提示。
 */
public class ToastUtils2 {
    private static Toast sToast;
    private static int sGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int sXOffset;
    /**
     * -1 means no position was set, so show keeps the system default placement.
     */
    private static int sYOffset = -1;

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text) || BaseApp.sContext == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        // Text longer than 20 characters gets the long duration.
        sToast = Toast.makeText(BaseApp.sContext, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (sYOffset != -1) {
            sToast.setGravity(sGravity, sXOffset, sYOffset);
        }
        sToast.show();
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void i(String text) {
        show(text);
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }
}
