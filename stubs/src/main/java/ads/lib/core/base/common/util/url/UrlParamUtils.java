/*
 * Stand-in for the ad SDK's URL query helpers (host SDK, not available here).
 */
package ads.lib.core.base.common.util.url;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class UrlParamUtils {

    /** Whether the url's query holds any of the keys. */
    public static boolean containsQueryParameters(String url, List<String> keys) {
        if (TextUtils.isEmpty(url) || keys == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return false;
        }
        for (String key : keys) {
            if (uri.getQueryParameter(key) != null) {
                return true;
            }
        }
        return false;
    }

    /** The url with the value of each query parameter named in values replaced; the rest kept. */
    public static String replaceQueryParameters(String url, Map<String, String> values) {
        if (TextUtils.isEmpty(url) || values == null) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (values.containsKey(name)) {
                builder.appendQueryParameter(name, values.get(name));
            } else {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build().toString();
    }
}
