/*
 * Stand-in for the Honor push SDK client (host SDK, not available here). After init, the push
 * token is a random UUID made on this device, handed to the callback on the main thread.
 */
package com.hihonor.push.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private volatile boolean initialized;
    private String token;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return context != null;
    }

    public void init(Context context, boolean autoInit) {
        initialized = true;
    }

    public void getPushToken(final HonorPushCallback<String> callback) {
        if (callback == null) {
            return;
        }
        final String result;
        synchronized (this) {
            if (initialized && token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
            }
            result = initialized ? token : null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(-1, "push client not initialised");
                }
            }
        });
    }
}
