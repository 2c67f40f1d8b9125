package com.base.baselib.utils;

import android.view.View;

/**
 * Sets a view's pivot as a fraction of its size, once it has one.
 */
public class ViewPivotUtils {

    public static void setPivotByRatio(View view, float ratioX, float ratioY) {
        view.post(() -> {
            view.setPivotX(view.getWidth() * ratioX);
            view.setPivotY(view.getHeight() * ratioY);
        });
    }
}
