/*
 * Stand-in for the Tencent GDT banner view (host SDK, not available here): an empty FrameLayout
 * whose loadAD answers on the main thread with onNoAD.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private UnifiedBannerADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        final UnifiedBannerADListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onNoAD(AdError.noAd());
            }
        });
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
