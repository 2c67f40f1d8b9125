/*
 * Stand-in for the Tencent GDT splash ad (host SDK, not available here). fetchAndShowIn answers on
 * the main thread with onNoAD and leaves the container untouched.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {
    private final SplashADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(AdError.noAd());
            }
        });
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
