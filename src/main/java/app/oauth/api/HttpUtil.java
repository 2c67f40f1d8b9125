/*
 * Blocking HTTP helpers that return the response body as a UTF-8 string. The get and post methods
 * read the body one byte at a time into a ByteArrayBuffer and close the streams in finally. Any
 * exception, checked ones included, goes to the caller unchanged through rethrow. post returns
 * null when the status is not 200. getWithParams adds a query string built from a map before
 * calling get.
 */
package app.oauth.api;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

public class HttpUtil {

    /**
     * Uses a 10 second connect timeout and a 25 second read timeout, both given in milliseconds.
     */
    public static String get(String url) {
        return getWithTimeout(url, 10 * 1000, 25 * 1000);
    }

    /**
     * Both timeouts are in milliseconds. The body is read byte by byte until read returns -1, and
     * it is collected in a buffer that starts at 1024 bytes and grows as needed. An empty body
     * gives an empty string.
     */
    public static String getWithTimeout(String url, int connTimeout, int soTimeout) {
        InputStream is = null;
        BufferedInputStream bis = null;
        String response = null;
        ByteArrayBuffer baf = null;

        try {
            URL urlinfo = new URL(url);
            URLConnection ucon = urlinfo.openConnection();
            ucon.setConnectTimeout(connTimeout);
            ucon.setReadTimeout(soTimeout);
            ucon.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            is = ucon.getInputStream();
            bis = new BufferedInputStream(is);
            baf = new ByteArrayBuffer(1024);
            int current = 0;
            while (current != -1) {
                current = bis.read();
                if (current != -1) {
                    baf.append((byte) current);
                }
            }

            // The collected bytes are decoded as UTF-8, whatever charset the server sends.
            response = EncodingUtils.getString(baf.toByteArray(), "UTF-8");
            baf.clear();
            bis.close();

            if (is != null) {
                is.close();
            }
        } catch (Throwable e) {
            // Connection, timeout and read failures leave this method as they were thrown. There
            // is no null result for them.
            throw rethrow(e);
        } finally {
            // On success these close calls repeat the earlier ones. On the exception path they are
            // the only place the streams get closed.
            closeQuietly(bis);
            closeQuietly(is);
        }
        return response;
    }

    /**
     * Same defaults as get: a 10 second connect timeout and a 25 second read timeout.
     */
    public static String post(String url, String jsonString) {
        return postWithTimeout(url, jsonString, 10 * 1000, 25 * 1000);
    }

    public static String postWithTimeout(String url, String jsonString, int connTimeout,
                                         int soTimeout) {
        InputStream is = null;
        BufferedInputStream bis = null;
        String response = null;
        ByteArrayBuffer baf = null;
        try {
            byte[] entitydata = jsonString.getBytes();

            URL urlinfo = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) urlinfo.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setConnectTimeout(connTimeout);
            httpURLConnection.setReadTimeout(soTimeout);

            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");

            // The length is the number of bytes, not characters, so it can be larger than
            // jsonString.length() for non-ASCII text.
            httpURLConnection.setRequestProperty("Content-Length", String.valueOf(entitydata.length));
            httpURLConnection.getOutputStream().write(entitydata);

            // The body is read only for status 200. Any other status skips the read and returns
            // null without throwing.
            if (httpURLConnection.getResponseCode() == 200) {
                is = httpURLConnection.getInputStream();
                bis = new BufferedInputStream(is);
                baf = new ByteArrayBuffer(1024);
                int current = 0;
                while (current != -1) {
                    current = bis.read();
                    if (current != -1) {
                        baf.append((byte) current);
                    }
                }
                response = EncodingUtils.getString(baf.toByteArray(), "UTF-8");
            }

            // These null checks are needed because the buffer and streams stay null when the
            // status is not 200.
            if (baf != null) {
                baf.clear();
            }

            if (bis != null) {
                bis.close();
            }

            if (is != null) {
                is.close();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        } finally {
            closeQuietly(bis);
            closeQuietly(is);
        }
        return response;
    }

    /**
     * The query is appended with no encoding. An empty map still adds a bare "?". For example,
     * {a=1, b=2} gives url + "?a=1&b=2", in the map's iteration order.
     */
    public static String getWithParams(String url, Map<String, String> params) {
        String query = buildQuery(params);
        return get(url + "?" + query);
    }

    private static String buildQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(e.getKey()).append("=").append(e.getValue()).append("&");
        }
        // An empty map gives "". Returning here keeps the substring below from being called with
        // an end index of -1.
        if (sb.length() == 0) {
            return "";
        }
        // Drops the single trailing "&" left by the loop. For example, "a=1&b=2&" becomes
        // "a=1&b=2".
        return sb.substring(0, sb.length() - 1).toString();
    }

    /**
     * Null is ignored, and an IOException from close is swallowed so it cannot hide the first
     * exception.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    // passes any exception on to the caller without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T has no effect at runtime, so the original throwable is
        // thrown without wrapping. The RuntimeException return type lets callers write "throw
        // rethrow(e)", so the compiler treats that line as ending the method.
        throw (T) thrown;
    }

}
