package com.base.baselib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Text fields (names, addresses, QR payloads) travel as Base64 of their UTF-8 bytes.
 * decode throws IllegalArgumentException on text that is not Base64.
 */
public class StringCodec {

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
