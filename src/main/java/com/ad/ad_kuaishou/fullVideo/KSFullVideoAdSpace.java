/*
 * Loads a portrait full-screen video ad for a fixed scene through the Kuaishou SDK and shows it at
 * once in the held activity. The request from loadAD answers through onFullScreenVideoResult,
 * which draws a fresh uuid and shows the first ad. onFullScreenVideoAdLoad only logs the load
 * time. Before showing, a listener is set that maps play start, end, skip, close and errors onto
 * the inherited callBack. It also reports shows and completions with TTADInterfaceUtil under that
 * uuid.
 */
package com.ad.ad_kuaishou.fullVideo;

import android.app.Activity;
import android.util.Log;

import com.base.baselib.utils.TTADInterfaceUtil;
import com.base.baselib.utils.ToolsUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.yx.ad_base.ADSpace;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

public class KSFullVideoAdSpace extends ADSpace {

    private WeakReference<Activity> activityWeakReference;

    private String uuid;

    public KSFullVideoAdSpace(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void loadAD() {
        requestFullScreenAd();
    }

    public void requestFullScreenAd() {
        KsScene scene = new KsScene.Builder(10853000002L)
                .screenOrientation(1)
                .build();
        // startTime is captured so that both load callbacks can log how many milliseconds the
        // request took.
        final long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + msg);
                callBack.onError(code, msg);
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> result) {
                Log.e(TAG, "Callback --> onFullScreenVideoResult" + " time: " + (System.currentTimeMillis() - startTime));
                // The uuid is set before the ad is shown, so the play-start and play-end reports
                // for this ad share it.
                uuid = UUID.randomUUID().toString();
                showFullScreenVideoAd(result);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad" + " time: " + (System.currentTimeMillis() - startTime));
            }
        });
    }

    private void showFullScreenVideoAd(List<KsFullScreenVideoAd> mFullScreenVideoAdList) {
        // A finishing or collected activity gets no ad, and no callback is sent to the caller.
        Activity activity = activityWeakReference.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mFullScreenVideoAdList != null && !mFullScreenVideoAdList.isEmpty()) {
            // Only the first ad is shown. Its listener is set before showFullScreenVideoAd so that
            // it is in place for the first playback events.
            KsFullScreenVideoAd fullScreenVideoAd = mFullScreenVideoAdList.get(0);
            setFullScreenVidListener(fullScreenVideoAd);
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }
    }

    private void setFullScreenVidListener(final KsFullScreenVideoAd fullScreenVideoAd) {
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onPageDismiss() {
                callBack.onAdClose();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // The extra code is sent as the message text, so code 3 with extra 7 reaches
                // onError as (3, "7").
                callBack.onError(code, extra + "");
            }

            @Override
            public void onVideoPlayEnd() {
                // Completion reaches the caller first, and the report's result arrives later
                // through onRewardUpInfo.
                callBack.onVideoComplete();
                Log.d(TAG, "Callback --> FullVideoAd complete");
                TTADInterfaceUtil.adVideo(ToolsUtils.getMyUserId(), "10853000002", "1085300002", uuid, "", "", "", "5", new TTADInterfaceUtil.CallBack() {
                    @Override
                    public void call(boolean b, String s) {
                        callBack.onRewardUpInfo(b, s);
                    }
                });
            }

            @Override
            public void onVideoPlayStart() {
                // Play start counts as the show event: the caller is told first, then a show is
                // reported without waiting for a result.
                callBack.onAdShow();
                Log.d(TAG, "Callback --> FullVideoAd show");
                TTADInterfaceUtil.adShow(ToolsUtils.getMyUserId(), "10853000002", "1085300002", uuid, "", "", "", "5");
            }

            @Override
            public void onSkippedVideo() {
                callBack.onSkippedVideo();
            }
        });
    }

    @Override
    public void release() {

    }
}
