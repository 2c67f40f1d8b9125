/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lower-case hex digits.
 */
package com.base.baselib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string as 32 lower-case hex digits.
 */
public class Md5Utils {

    public static String md5(String text) {
        try {
            // String.valueOf turns null into "null", so a null input hashes those four letters
            // instead of failing.
            byte[] hash = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : hash) {
                // Each byte gives two hex digits, high nibble first; the 0xf mask drops sign bits,
                // so byte -1 yields "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
