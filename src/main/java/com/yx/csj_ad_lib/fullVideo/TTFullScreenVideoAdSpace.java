/*
 * Loads one full-screen video ad from the openadsdk each time loadAD is called and plays it as
 * soon as it arrives, if the activity is still usable. Each SDK event (error, load, show, bar
 * click, close, completion and skip) is passed straight to the inherited callBack, so a callBack
 * set before loadAD hears the whole run.
 */
package com.yx.csj_ad_lib.fullVideo;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yx.ad_base.ADConstant;
import com.yx.ad_base.ADSpace;

import java.lang.ref.WeakReference;

/**
 * 穿山甲插屏（全屏视频）广告空间: loadAD requests one full-screen video and plays it as soon as it
 * has loaded. Load and playback events go to the inherited callBack; the activity is held weakly.
 */
public class TTFullScreenVideoAdSpace extends ADSpace {
    /**
     * Held weakly so a pending load does not keep a closed activity alive. It is read only when
     * the ad is about to be shown.
     */
    private WeakReference<Activity> activityWeakReference;
    private TTAdNative mTTAdNative;

    public TTFullScreenVideoAdSpace(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
        // The loader is created once per space and reused by every loadAD call.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    @Override
    public void loadAD() {
        // The slot carries only the full-video code id and the plain LOAD type. No size is set.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADConstant.TTAD_FULL_VIDEO)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                callBack.onError(code, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Load is reported before the playback listener is attached and before the show
                // check, so the callBack hears it even when the ad is never shown.
                callBack.onFullScreenVideoAdLoad();
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        callBack.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        callBack.onAdVideoBarClick();
                    }

                    @Override
                    public void onAdClose() {
                        callBack.onAdClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        callBack.onVideoComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        callBack.onSkippedVideo();
                    }
                });
                // The load returns asynchronously, so the activity may have been collected or may
                // be finishing by then. In that case the loaded ad is dropped unshown.
                Activity activity = activityWeakReference.get();
                if (activity != null && !activity.isFinishing()) {
                    ad.showFullScreenVideoAd(activity);
                }
            }
        });
    }

    @Override
    public void release() {
    }
}
