/*
 * All calls share one Gson instance. Only JsonSyntaxException is caught, so any other exception
 * Gson throws still reaches the caller.
 */
package com.yx.talk.helper.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON 转对象；内容不是合法 JSON 时返回 null。
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
