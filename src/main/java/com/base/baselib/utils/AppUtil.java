/*
 * Static shortcuts that resolve strings and colors through the application context in
 * BaseApp.sContext, which must be set before any call.
 */
package com.base.baselib.utils;

import android.content.Context;

import com.base.baselib.baseApp.BaseApp;

public class AppUtil {

    public static Context getApplicationContext() {
        return BaseApp.sContext;
    }

    public static String getString(int resId) {
        return getApplicationContext().getString(resId);
    }

    public static int getColor(int colorId) {
        return getApplicationContext().getResources().getColor(colorId);
    }
}
