package com.afollestad.materialdialogs.h;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.SimpleArrayMap;

public class c_2 {

    /**
     * Typefaces are cached per path. The lock guards every check and insert.
     */
    private static final SimpleArrayMap<String, Typeface> a = new SimpleArrayMap<>();

    public static Typeface a(Context context, String path) {
        synchronized (a) {
            if (!a.containsKey(path)) {
                try {
                    Typeface t = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", path));
                    a.put(path, t);
                    return t;
                } catch (RuntimeException e) {
                    // Ignored
                    return null;
                }
            }
            return a.get(path);
        }
    }
}
