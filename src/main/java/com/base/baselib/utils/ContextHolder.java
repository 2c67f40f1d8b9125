/*
 * Holds one application-wide Context in a static field; getContext returns null until setContext
 * has been called.
 */
package com.base.baselib.utils;

import android.content.Context;

public class ContextHolder {

    private static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static void setContext(Context context) {
        appContext = context;
    }

}
