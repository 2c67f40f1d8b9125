/*
 * Loads and plays a Kuaishou rewarded video for the activity passed to the constructor. show()
 * starts a load for a fixed scene, and the result callback makes a fresh requestId and hands the
 * list to showAd(), which binds listeners and then plays the first ad. Load and playback errors,
 * show events and reward verification go to the inherited listener. A verified reward also starts
 * a server request, and its outcome is passed on through onRewardResult. Nothing is shown if the
 * activity has been collected or is finishing when results arrive.
 */
package com.ad.ad_kuaishou.reward;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.base.baselib.utils.AdUtils;
import com.base.baselib.utils.ChatUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.yx.ad_base.AdAdapter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class KuaishouRewardAd extends AdAdapter {
    /**
     * Held weakly so a pending load does not keep the activity alive; showAd() stops early when it
     * has been cleared.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Set anew on each load result and sent with the reward request in onRewardVerify, tying that
     * request to the ad being shown.
     */
    private String requestId;

    public KuaishouRewardAd(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void show() {
        // Each call starts a fresh load; there is no preloaded ad to reuse.
        loadAd();
    }

    @Override
    public void destroy() {
    }

    private void loadAd() {
        // The scene id and orientation value are fixed literals; playback orientation is set again
        // through the play config in showAd().
        KsScene scene = new KsScene.Builder(10853000003L).screenOrientation(1).build();
        final long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                listener.onAdError(code, msg);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                String message = "Callback --> onRewardVideoAdLoad time: " + (System.currentTimeMillis() - startTime);
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                String message = "Callback --> onRewardVideoResult time: " + (System.currentTimeMillis() - startTime);
                // Generated before showAd() so the reward listener bound there reads the id of the
                // current result when it fires.
                requestId = UUID.randomUUID().toString();
                showAd(list);
            }
        });

    }

    private void bindInteractionListeners(@NonNull KsRewardVideoAd ad) {
        ad.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ksInnerAd) {
            }

            @Override
            public void onAdShow(KsInnerAd ksInnerAd) {
                listener.onAdShow();
            }
        });

        ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onPageDismiss() {
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // The extra code travels as the message string, e.g. extra 5 becomes "5".
                listener.onAdError(code, extra + "");
            }

            @Override
            public void onVideoPlayEnd() {
            }

            @Override
            public void onVideoPlayStart() {
                // Both this callback and the inner-ad onAdShow call listener.onAdShow(), so the
                // listener can receive it from either path.
                listener.onAdShow();
            }

            @Override
            public void onRewardVerify() {
                listener.onRewardVerify();
                // Reward verification is reported at once. The request then carries the current
                // user id, fixed ids and requestId, and its success flag and content reach
                // onRewardResult later.
                AdUtils.requestAdInfoWithoutLifecycle(ChatUtils.getCurrentUserId(), "10853000003", "1085300002", "", "", requestId, "", "", "", "5", new AdUtils.ResultCallback() {
                    @Override
                    public void onResult(boolean isSuccess, String content) {
                        listener.onRewardResult(isSuccess, content);
                    }
                });
            }


            @Override
            public void onExtraRewardVerify(int rewardCount) {
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onRewardVerify(Map<String, Object> extraInfo) {

            }
        });
    }

    private void showAd(@Nullable List<KsRewardVideoAd> list) {
        Activity activity = activityRef.get();
        // Results that arrive after the activity is gone or finishing are dropped, with no
        // listener callback.
        if (activity == null || activity.isFinishing()) return;
        if (list != null && !list.isEmpty()) {
            // Only the first ad is played and any others are ignored; a null or empty list also
            // ends without a callback.
            KsRewardVideoAd ad = list.get(0);
            //绑定监听
            bindInteractionListeners(ad);
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false) // 竖屏视频
                    .build();

            // 展示
            ad.showRewardVideoAd(activity, config);
        }
    }
}
