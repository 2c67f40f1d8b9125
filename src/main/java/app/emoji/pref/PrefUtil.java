package app.emoji.pref;

import android.content.Context;

/**
 * The emoji SDK's preferences file, shared with AppConfig.
 */
public class PrefUtil {
    public static final String NAME = "bqmm_sdk";

    public static void remove(Context context, String key) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
