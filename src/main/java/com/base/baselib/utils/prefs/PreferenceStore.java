/*
 * Wraps one private SharedPreferences file, named by the caller, for reading and writing strings.
 */
package com.base.baselib.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String value) {
        return preferences.getString(key, value);
    }

    /**
     * A null value removes the key, so later reads return the caller's default; commit writes
     * synchronously.
     */
    public void setString(String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).commit();
        } else {
            preferences.edit().putString(key, value).commit();
        }
    }
}
