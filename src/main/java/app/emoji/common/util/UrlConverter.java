package app.emoji.common.util;

/**
 * Makes an image url fetchable: surrounding blanks trimmed, a scheme-less "//host/..." given
 * http, and spaces escaped.
 */
public class UrlConverter {

    public static String convert(String url) {
        if (url == null) {
            return "";
        }
        String result = url.trim();
        if (result.startsWith("//")) {
            result = "http:" + result;
        }
        return result.replace(" ", "%20");
    }
}
