// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.Utils): gives the other helpers the running Application.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    /** The application given to init(), else the one the process runs. */
    public static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Utils is not initialized", e);
            }
        }
        return app;
    }
}
