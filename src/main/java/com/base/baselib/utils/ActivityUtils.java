/*
 * Offers two independent Activity helpers: hiding the soft keyboard for the focused view, and
 * finding an unpaused Activity by reading the framework's internal ActivityThread records through
 * reflection.
 */
package com.base.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.util.Map;

public class ActivityUtils {
    public static void hideKeyboard(Activity activity) {

        // With no focused view there is no window token to pass, so the call does nothing.
        if (activity.getCurrentFocus() != null) {
            //得到InputMethodManager的实例
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            //关闭
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Gets the process's ActivityThread from its static currentActivityThread(), reads its
     * mActivities map, and returns the activity of the first record whose paused flag is false.
     * The map's iteration order decides which one wins when several are unpaused. It returns null
     * when every record is paused or any reflective step throws; the exception is only printed.
     */
    public static Activity getTopActivity() {
        Activity activity = null;
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread")
                    .invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    activity = (Activity) activityField.get(activityRecord);
                    return activity;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }
}
