/*
 * Drives the floating window class FloatWindow: each show method sets the shown flag, opens the
 * window whose id is the WindowType value, then sends it a Bundle with a number and color, a
 * resource string and color, or one int under a caller-chosen key. hide and close act only while
 * the flag is set; close clears it and closes every FloatWindow, while hide targets only the
 * CALLER id and leaves the flag set.
 */
package com.yx.talk.helper;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.base.baselib.baseApp.BaseApp;
import com.yx.talk.R;
import com.yx.talk.callerinfo.service.FloatWindow;

import wei.mark.standout.StandOutWindow;

/**
 * 悬浮窗类
 */
public final class FloatWindowManager {
    private Context context;
    private boolean shown;

    public FloatWindowManager() {
        shown = false;
        context = BaseApp.getInstance();
    }

    /**
     * The values 1000 to 1003 serve directly as window ids, so each type maps to its own window.
     */
    public enum WindowType {
        CALLER(1000),
        POSITION(1001),
        SETTING(1002),
        SEARCH(1003);
        private final int mType;

        WindowType(int type) {
            mType = type;
        }

        public int value() {
            return mType;
        }
    }

    /**
     * 显示悬浮窗
     *
     * @param phoneNumber 电话号码
     */
    public void showWithNumber(String phoneNumber, WindowType type, int strategyType) {
        shown = true;
        final int id = type.value();
        Bundle bundle = new Bundle();
        bundle.putString("number_info", phoneNumber);
        // Only strategyType 1 selects the dangerous color; every other value gets the normal
        // color.
        if (strategyType == 1) {
            bundle.putInt("window_color", ContextCompat.getColor(context, R.color.window_dangerous));
        } else {
            bundle.putInt("window_color", ContextCompat.getColor(context, R.color.window_normal));
        }
        StandOutWindow.show(context, FloatWindow.class, id);
        StandOutWindow.sendData(context, FloatWindow.class, id, 0, bundle, FloatWindow.class, 0);
    }

    /**
     * 显示信息窗口
     *
     * @param stringId int
     */
    public void showWithResource(int stringId, WindowType type) {
        shown = true;
        final int id = type.value();
        Bundle bundle = new Bundle();
        // Relies on AppResources.init having run; before that getResources returns null.
        bundle.putString("number_info", AppResources.getInstance().getResources().getString(stringId));
        bundle.putInt("window_color", ContextCompat.getColor(context, R.color.window_normal));
        StandOutWindow.show(context, FloatWindow.class, id);
        StandOutWindow.sendData(context, FloatWindow.class, id, 0, bundle, FloatWindow.class, 0);
    }

    /**
     * 显示信息窗口
     *
     * @param stringId int
     */
    public void showWithInt(String key, int stringId, WindowType type) {
        shown = true;
        final int id = type.value();
        Bundle bundle = new Bundle();
        bundle.putInt(key, stringId);
        StandOutWindow.show(context, FloatWindow.class, id);
        StandOutWindow.sendData(context, FloatWindow.class, id, 0, bundle, FloatWindow.class, 0);
    }

    /**
     * 隐藏悬浮窗
     */
    public void hide() {
        // Only the CALLER window is hidden, whichever type was shown.
        if (shown)
            StandOutWindow.hide(context, FloatWindow.class, WindowType.CALLER.value());
    }

    /**
     * 获得警报窗口的状态
     *
     * @return 布尔值显示状态
     */
    public boolean isShown() {
        return shown;
    }

    /**
     * 关闭悬浮窗
     */
    public void close() {
        if (shown) {
            shown = false;
            StandOutWindow.closeAll(context, FloatWindow.class);
        }

    }
}
