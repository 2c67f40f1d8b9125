/*
 * Loads a Kuaishou reward video ad through KsAdSDK and shows it at once on the held activity. SDK
 * events are passed to the inherited callBack. When a result list arrives, a fresh UUID is stored
 * and the first ad is shown in portrait after its listeners are attached. On reward verification
 * the reward is reported through TTADInterfaceUtil with that UUID, and the report's outcome comes
 * back through callBack.onRewardUpInfo. The uuid field is shared between the load callback and the
 * reward listener, so each new result replaces the identifier used by later reports.
 */
package com.ad.ad_kuaishou.rewardVideo;

import android.app.Activity;
import android.util.Log;

import com.base.baselib.utils.TTADInterfaceUtil;
import com.base.baselib.utils.ToolsUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.yx.ad_base.ADSpace;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

public class KSRewardAdSpace extends ADSpace {

    /**
     * Held weakly so a pending SDK callback does not keep the activity alive; showRewardVideoAd
     * checks it again before showing.
     */
    private WeakReference<Activity> contextWeakReference;
    /**
     * Written when a result list arrives and read by onRewardVerify, so the reward report carries
     * the identifier of the load whose ad was shown.
     */
    private String uuid;

    public KSRewardAdSpace(Activity context){contextWeakReference = new WeakReference<>(context);}

    @Override
    public void loadAD() {
        requestAD();
    }

    @Override
    public void release() {

    }

    /**
     * 基础请求
     */
    private void requestAD() {
        // The scene is built from a fixed numeric id; the same digits appear as a string in the
        // reward report in onRewardVerify.
        KsScene scene = new KsScene.Builder(10853000003L) // 此处传入您获取的流量位ID
                .screenOrientation(1)
                .build();

        // Final so both load callbacks can log the milliseconds elapsed since the request started.
        final long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
           @Override
           public void onError(int code, String msg) {
               Log.e(TAG, "Callback --> onError: " + code + ", " + msg);
               callBack.onError(code,msg);
           }

           @Override
           public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
               Log.e(TAG, "Callback --> onRewardVideoResult time: " + (System.currentTimeMillis() - startTime));
               uuid = UUID.randomUUID().toString();
               showRewardVideoAd(adList);
           }

           @Override
           public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
               Log.e(TAG, "Callback --> onRewardVideoAdLoad time: " + (System.currentTimeMillis() - startTime));
           }
       });

    }

    private void showRewardVideoAd(List<KsRewardVideoAd> adList) {
        Activity activity = contextWeakReference.get();
        // If the activity was collected or is finishing, the ads are dropped and no callBack
        // method is called.
        if(activity == null || activity.isFinishing()){
            return;
        }
        // A null or empty list shows nothing and reports nothing; with several ads only the first
        // is used.
        if (adList != null && !adList.isEmpty()) {
            KsRewardVideoAd ksRewardVideoAd = adList.get(0);
            // Listeners are attached before showRewardVideoAd is called on the ad.
            setRewardListener(ksRewardVideoAd);
            KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            ksRewardVideoAd.showRewardVideoAd(activity, ksVideoPlayConfig);
        }
    }

    private void setRewardListener(KsRewardVideoAd ksRewardVideoAd) {
        // 设置互动回调
        ksRewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ksInnerAd) {

            }

            @Override
            public void onAdShow(KsInnerAd ksInnerAd) {
                // The inner ad's show reaches callBack.onAdShow, as does the main ad's
                // onVideoPlayStart.
                callBack.onAdShow();
            }
        });
        // 设置奖励回调
        ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onPageDismiss() {

            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // The extra code becomes the message text, so extra 3 is reported as "3" alongside
                // code.
                callBack.onError(code,""+extra);
            }

            @Override
            public void onVideoPlayEnd() {

            }

            @Override
            public void onVideoPlayStart() {
                // Video start is reported as a show, the same signal the inner ad's onAdShow
                // sends.
                callBack.onAdShow();
            }

            @Override
            public void onVideoSkipToEnd(long skipTimeMillis) {

            }

            @Override
            public void onRewardVerify() {
                // The caller learns of the reward at once, before the network report; the report's
                // result arrives separately through onRewardUpInfo.
                callBack.onRewardVerify();
                // uuid links this report to the load that produced the shown ad.
                TTADInterfaceUtil.adReward(ToolsUtils.getMyUserId(), "10853000003", "1085300002", "", "",uuid, "", "", "", "5", new TTADInterfaceUtil.CallBack() {
                    @Override
                    public void call(boolean success, String msg_or_data) {
                        callBack.onRewardUpInfo(success, msg_or_data);
                    }
                });
            }

            @Override
            public void onExtraRewardVerify(int rewardCount) {

            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {

            }
        });
        // 设置再看一个回调
        ksRewardVideoAd.setRewardPlayAgainInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            private static final String PREFIX = "再看一个";

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onPageDismiss() {

            }

            @Override
            public void onVideoPlayError(int code, int extra) {

            }

            @Override
            public void onVideoPlayEnd() {

            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {

            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onExtraRewardVerify(int rewardCount) {

            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {

            }
        });
    }

}
