/*
 * Exposes the application Context stored in BaseApp.sContext and resolves string resource IDs
 * through it.
 */
package com.base.baselib.utils;

import android.content.Context;

import com.base.baselib.baseApp.BaseApp;

public class AppContextUtils {

    public static Context getContext() {
        return BaseApp.sContext;
    }

    public static String getString2(int res) {
        return getContext().getString(res);
    }
}
