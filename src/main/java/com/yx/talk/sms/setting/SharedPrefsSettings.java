/*
 * Backs SettingStore with one private SharedPreferences file whose handles live in static fields
 * filled by init. The single instance reads and writes through those fields. init must run first,
 * or getInstance throws IllegalStateException. The boolean and string methods differ only in name
 * and share one key space.
 */
package com.yx.talk.sms.setting;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsSettings implements SettingStore {
    private static String prefsName = "SMS";
    private static Context appContext = null;
    private static SharedPreferences prefs = null;
    private static SharedPreferences.Editor editor = null;

    public static SettingStore getInstance() {
        if (null == appContext)
            throw new IllegalStateException("Setting is not initialized!");
        return SharedPrefsSettings.InstanceHolder.instance;
    }

    /**
     * Storing the application context avoids holding the passed Activity or Service; a second call
     * replaces prefs and editor.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(SharedPrefsSettings.prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Each boolean read returns false for a missing key; a key stored as a string makes getBoolean
     * throw ClassCastException.
     */
    @Override
    public boolean hasFlag(String id) {
        return prefs.getBoolean(id, false);
    }

    @Override
    public boolean isFlagSet(String id) {
        return prefs.getBoolean(id, false);
    }

    @Override
    public String getText(String id) {
        // A missing key reads as an empty string.
        return prefs.getString(id, "");
    }

    @Override
    public void putFlag(String id, boolean value) {
        editor.putBoolean(id, value);
        // apply updates memory at once and writes to disk in the background, without reporting
        // failure.
        editor.apply();
    }

    @Override
    public boolean hasOption(String id) {
        return prefs.getBoolean(id, false);
    }

    @Override
    public void putText(String id, String value) {
        editor.putString(id, value);
        editor.apply();
    }

    @Override
    public String getValue(String id) {
        return prefs.getString(id, "");
    }

    @Override
    public void putValue(String id, String value) {
        editor.putString(id, value);
        editor.apply();
    }

    @Override
    public boolean hasSetting(String id) {
        return prefs.getBoolean(id, false);
    }

    @Override
    public void putSetting(String id, boolean value) {
        editor.putBoolean(id, value);
        editor.apply();
    }

    @Override
    public boolean hasPreference(String id) {
        return prefs.getBoolean(id, false);
    }

    @Override
    public void putPreference(String id, boolean value) {
        editor.putBoolean(id, value);
        editor.apply();
    }

    @Override
    public void remove(String id) {
        editor.remove(id);
        // commit writes synchronously and blocks the calling thread; its boolean result is ignored
        // here.
        editor.commit();
    }

    /**
     * The holder class creates the instance on the first getInstance call, and class loading makes
     * that creation happen once.
     */
    private static class InstanceHolder {
        private static final SharedPrefsSettings instance = new SharedPrefsSettings();
    }

}
