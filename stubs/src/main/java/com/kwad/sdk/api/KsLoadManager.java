/*
 * Stand-in for the Kuaishou ad SDK load manager (host SDK, not available here). Every load is
 * answered on the main thread through the listener's onError with a "no ad" code; no ad is made.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Each load call in this stub ignores the scene and only posts onError(ERROR_NO_AD, MSG_NO_AD) to
 * the main thread, so no load callback ever fires; the Kuaishou SDK instead requests ads and hands
 * them to those callbacks.
 */
public class KsLoadManager {
    public static final int ERROR_NO_AD = 40003;
    public static final String MSG_NO_AD = "no ad";

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> list);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> list);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    public interface BannerAdListener extends ErrorListener {
        void onBannerAdLoad(KsBannerAd ad);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        noAd(listener);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        noAd(listener);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        noAd(listener);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        noAd(listener);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        noAd(listener);
    }

    public void loadBannerAd(KsScene scene, BannerAdListener listener) {
        noAd(listener);
    }

    private static void noAd(final ErrorListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, MSG_NO_AD);
            }
        });
    }
}
