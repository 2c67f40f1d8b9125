/*
 * Stand-in for the ad SDK's application context holder (host SDK, not available here): the
 * running application, as the process's activity thread knows it.
 */
package ads.lib.core.base.common.util;

import android.content.Context;

public class AppContextHolder {

    /** The application context, or null outside a running app. */
    public static Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
