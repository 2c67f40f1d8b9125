package com.base.baselib.base.lib;

import android.app.Activity;

import java.lang.reflect.Method;

/**
 * Makes a finished-looking activity window translucent so the one below shows while swiping.
 */
public class SwipeBackUtils {

    public static void convertActivityToTranslucent(Activity activity) {
        try {
            Class<?> listener = null;
            for (Class<?> c : Activity.class.getDeclaredClasses()) {
                if (c.getSimpleName().contains("TranslucentConversionListener")) {
                    listener = c;
                }
            }
            Method method;
            try {
                method = Activity.class.getDeclaredMethod("convertToTranslucent", listener, android.app.ActivityOptions.class);
                method.setAccessible(true);
                method.invoke(activity, null, null);
            } catch (NoSuchMethodException e) {
                method = Activity.class.getDeclaredMethod("convertToTranslucent", listener);
                method.setAccessible(true);
                method.invoke(activity, new Object[]{null});
            }
        } catch (Throwable ignored) {
            // Not available on this platform: the swipe still works, without the activity below showing.
        }
    }
}
