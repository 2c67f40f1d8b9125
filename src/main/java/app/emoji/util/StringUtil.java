package app.emoji.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * String helpers of the SDK's HTTP client.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * "a=1&amp;b=2" with url-encoded values, in the map's order.
     */
    public static String toQueryString(Map<String, String> params) {
        return toQueryString(params, false);
    }

    /**
     * As above; sorted puts the keys in alphabetical order (the form the request signature uses).
     */
    public static String toQueryString(Map<String, String> params, boolean sorted) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        Map<String, String> map = sorted ? new TreeMap<>(params) : params;
        List<String> parts = new ArrayList<>();
        for (Map.Entry<String, String> e : map.entrySet()) {
            String value = e.getValue() == null ? "" : e.getValue();
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
                // UTF-8 is always there
            }
            parts.add(e.getKey() + "=" + value);
        }
        return android.text.TextUtils.join("&", parts);
    }
}
