package com.base.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Values kept in a named preferences file: (file, key) → value.
 */
public class SpUtils2 {

    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String file, String key, String value) {
        sp(context, file).edit().putString(key, value).apply();
    }

    /** "" when nothing is stored. */
    public static String getString(Context context, String file, String key) {
        return sp(context, file).getString(key, "");
    }

    public static String getString3(Context context, String file, String key) {
        return getString(context, file, key);
    }

    /** 0 when nothing is stored. */
    public static int getInt2(Context context, String file, String key) {
        return sp(context, file).getInt(key, 0);
    }

    public static int getInt(Context context, String file, String key, int defValue) {
        return sp(context, file).getInt(key, defValue);
    }

    public static void saveInt(Context context, String file, String key, int value) {
        sp(context, file).edit().putInt(key, value).apply();
    }

    /** Replaces the whole file with the entries of the map. */
    public static void putStringMap(Context context, String file, Map<String, String> map) {
        SharedPreferences.Editor editor = sp(context, file).edit().clear();
        for (Map.Entry<String, String> e : map.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.apply();
    }

    /** The list stored as JSON under the key; empty when there is none. */
    public static List<String> getStringList(Context context, String file, String key) {
        String json = sp(context, file).getString(key, "");
        List<String> list = json.isEmpty() ? null : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
