/*
 * Stand-in for the Tencent GDT reward video ad (host SDK, not available here). loadAD answers on
 * the main thread with onError ("no ad"); the ad is never valid and no reward is given.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(AdError.noAd());
            }
        });
    }

    public boolean isValid() {
        return false;
    }

    public void showAD() {
    }
}
