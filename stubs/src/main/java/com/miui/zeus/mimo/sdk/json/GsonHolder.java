/*
 * Stand-in for the Xiaomi MiMo ad SDK shared Gson (host SDK, not available here).
 */
package com.miui.zeus.mimo.sdk.json;

import com.google.gson.Gson;

public class GsonHolder {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
