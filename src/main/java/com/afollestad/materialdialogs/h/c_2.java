/*
 * Loads typefaces by file name from the assets fonts folder and caches them per name, guarding the
 * shared cache with a lock on the map itself.
 */
package com.afollestad.materialdialogs.h;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.SimpleArrayMap;

public class c_2 {

    private static final SimpleArrayMap<String, Typeface> cache = new SimpleArrayMap<>();

    public static Typeface get(Context context, String path) {
        synchronized (cache) {
            if (!cache.containsKey(path)) {
                try {
                    // A font that fails to load returns null and is not cached, so later calls try
                    // it again.
                    Typeface t = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", path));
                    cache.put(path, t);
                    return t;
                } catch (RuntimeException e) {
                    // Ignored
                    return null;
                }
            }
            return cache.get(path);
        }
    }
}
