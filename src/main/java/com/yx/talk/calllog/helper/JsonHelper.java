package com.yx.talk.calllog.helper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Turns a JSON response body into an object of the given class. A null, empty or malformed body
 * gives null, which CallLogHttpClient treats as "no result".
 */
public class JsonHelper {
    private static final Gson GSON = new Gson();

    public static <T> T parse(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
