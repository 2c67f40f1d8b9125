/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as lower-case hex.
 */
package app.emoji.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signature: MD5 of the text as lower-case hex.
 */
public class SignUtil {

    public static String hash(String text) {
        try {
            // Hashing the UTF-8 bytes, not the platform charset, gives the same digest for the
            // same text on any device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps each byte's leading zero and maps negative bytes to two digits, so
                // the result is always 32 characters. For example, 10 gives "0a" and -1 gives
                // "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
