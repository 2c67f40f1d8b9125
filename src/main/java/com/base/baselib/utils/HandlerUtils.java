/*
 * Runs small network jobs and hands their results to the main thread. GETs go through request(),
 * which enqueues on OkHttp's threads and posts onSuccess or onError through the main-looper
 * handler; the ResultCallback overloads wrap that in a StringCallback. requestIp and isSameLan
 * both use localAddress(), which picks the device's IPv4 interface address.
 */
package com.base.baselib.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.base.baselib.api.ServerConfig;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Small network jobs whose answers come back on the main thread: plain GETs, the port list of the
 * current host ("api,im,webrtc") and the device's own address.
 */
public class HandlerUtils {

    /**
     * Every callback is posted through this handler, so callers may touch views inside them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public interface StringCallback {
        void onSuccess(String response);

        void onError(String message);
    }

    /**
     * These add no methods; they let fetchPorts and sendMessage name the callback they expect.
     */
    public interface HandlerCallback extends StringCallback {
    }

    public interface MessageCallback extends StringCallback {
    }

    public interface ResultCallback {
        void onSuccess(String result);

        void onFailure(String error);
    }

    public static void get(String url, StringCallback callback) {
        request(url, callback);
    }

    public static void get(String url, ResultCallback callback) {
        // Adapts a ResultCallback, so onError arrives as onFailure with the same text.
        request(url, new StringCallback() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }
        });
    }

    /** The port list of the current host, as "api,im,webrtc". */
    public static void fetchPorts(HandlerCallback callback) {
        request(ServerConfig.getInstance().getApiUrl() + "getPort", callback);
    }

    public static void requestPorts(ResultCallback callback) {
        get(ServerConfig.getInstance().getApiUrl() + "getPort", callback);
    }

    /** Shows the message on the main thread and hands it back to the callback. */
    public static void sendMessage(String message, MessageCallback callback) {
        // The toast and callback run later even when this is called on the main thread. If the
        // toast or onSuccess throws, onError gets the exception's message, or "null" when it has
        // none.
        MAIN.post(() -> {
            try {
                ToastUtils2.show(message);
                callback.onSuccess(message);
            } catch (RuntimeException e) {
                callback.onError(String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Sends the device's IPv4 address to the handler as message 1, under "result" of its data
     * ("" when it has none).
     */
    public static void requestIp(Handler handler, Context context) {
        // Interface enumeration runs on a new thread, and the answer reaches the handler's own
        // thread as message 1.
        new Thread(() -> {
            InterfaceAddress address = localAddress();
            Message msg = handler.obtainMessage(1);
            Bundle data = new Bundle();
            data.putString("result", address == null ? "" : address.getAddress().getHostAddress());
            msg.setData(data);
            handler.sendMessage(msg);
        }).start();
    }

    /** Whether the IPv4 address lies in the subnet of the device's own network. */
    public static boolean isSameLan(String ip) {
        InterfaceAddress local = localAddress();
        if (local == null) {
            return false;
        }
        try {
            // getByName may look up a host name, so this can block. A failed lookup throws
            // UnknownHostException, an IOException, which gives false.
            InetAddress other = InetAddress.getByName(ip);
            if (!(other instanceof Inet4Address)) {
                return false;
            }
            int prefix = local.getNetworkPrefixLength();
            int mask = prefix == 0 ? 0 : -1 << (32 - prefix);
            return (toInt(local.getAddress()) & mask) == (toInt(other) & mask);
        } catch (IOException e) {
            return false;
        }
    }

    private static int toInt(InetAddress address) {
        byte[] b = address.getAddress();
        // Packs the bytes big-endian. & 0xff stops negative bytes from sign-extending; for
        // example, 192 is stored as the byte -64.
        return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
    }

    private static InterfaceAddress localAddress() {
        try {
            // Returns the first IPv4 address of the first running, non-loopback interface in the
            // system's order; any error gives null.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InterfaceAddress a : ni.getInterfaceAddresses()) {
                    if (a.getAddress() instanceof Inet4Address) {
                        return a;
                    }
                }
            }
        } catch (IOException | RuntimeException ignored) {
        }
        return null;
    }

    private static void request(String url, StringCallback callback) {
        Request request;
        try {
            // A malformed URL throws here rather than inside OkHttp, and it is still reported
            // through onError on the main thread.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> callback.onError(e.getMessage()));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The body is read on OkHttp's thread before the close. A non-2xx body is read
                    // too, so its text can go into the error, for example "404 " + body.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    MAIN.post(() -> callback.onError(e.getMessage()));
                    return;
                }
                // The status is read before the close. The posted lambda uses only ok, body and
                // the status code.
                boolean ok = response.isSuccessful();
                response.close();
                MAIN.post(() -> {
                    if (ok) {
                        callback.onSuccess(body);
                    } else {
                        callback.onError(response.code() + " " + body);
                    }
                });
            }
        });
    }
}
