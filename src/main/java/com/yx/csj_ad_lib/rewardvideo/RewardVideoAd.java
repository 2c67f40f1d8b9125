/*
 * Loads a reward video through the ad SDK and plays it on the weakly held activity once its video
 * is cached. show() builds the request. The load callback stores the ad and attaches two
 * listeners, one for the first play and one for a play-again round, plus an empty download
 * listener. The cached callback then calls showRewardVideoAd and clears the stored field. Each
 * event is forwarded to the inherited listener. The first play's show and every reward
 * verification are also reported through AdUtils, and the verification report results come back
 * through onReportResult.
 */
package com.yx.csj_ad_lib.rewardvideo;

import android.app.Activity;
import android.os.Bundle;

import com.base.baselib.utils.AdUtils;
import com.base.baselib.utils.ChatUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yx.ad_base.AdAdapter;

import java.lang.ref.WeakReference;

public class RewardVideoAd extends AdAdapter {
    private TTAdNative adNative;
    private WeakReference<Activity> activityRef;
    /**
     * Set when the ad loads and set to null right after it is handed to showRewardVideoAd.
     */
    private TTRewardVideoAd rewardVideoAd;

    public RewardVideoAd(Activity activity) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void show() {
        // Each call sends a fresh request; nothing checks whether an ad is already loaded or
        // playing.
        loadRewardAd();
    }

    @Override
    public void destroy() {

    }

    private void loadRewardAd() {

        // Requests a reward of amount 1 with the given reward name under the reward code id.
        AdSlot adSlot = new AdSlot.Builder()
                .setAdLoadType(TTAdLoadType.LOAD)
                .setCodeId("YOUR_REWARD_CODE_ID")
                .setRewardAmount(1)
                .setRewardName("份奖励")
                .build();

        //请求广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);

            }

            @Override
            public void onRewardVideoCached() {
                // The overload without arguments only notifies the listener and does not show
                // anything.
                listener.onRewardVideoCached();
            }

            //缓存完成后直接展示广告
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // Playback starts as soon as the video is cached, on the activity held by the weak
                // reference.
                ad.showRewardVideoAd(activityRef.get());
                rewardVideoAd = null;
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                // Listeners are attached here, when the ad loads; playback itself starts later, in
                // onRewardVideoCached(ad).
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        listener.onRewardAdShow();
                        // Reports the show with the user id, the reward code id, the app id and
                        // the request_id joined to "" (so a missing id becomes "null"). This
                        // report has no result callback.
                        AdUtils.sendInfo(ChatUtils.getCurrentUserId(), "YOUR_REWARD_CODE_ID", "YOUR_CSJ_APP_ID", ad.getMediaExtraInfo().get("request_id") + "", "", "", "", "" + 5);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose();

                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        listener.onVideoComplete();
                    }

                    @Override
                    public void onVideoError() {
                        listener.onVideoError();
                    }

                    //奖励验证回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errCode, String errMsg) {

                        // The verification report goes out with its result forwarded through
                        // onReportResult, while onRewardVerify below is called at once rather than
                        // from that callback.
                        AdUtils.sendInfoWithTime(ChatUtils.getCurrentUserId(), "YOUR_REWARD_CODE_ID", "YOUR_CSJ_APP_ID", ad.getMediaExtraInfo().get("request_id") + "", "", "", "", "" + 5, new AdUtils.ResultCallback() {
                            @Override
                            public void onResult(boolean isSuccess, String msg) {
                                listener.onReportResult(isSuccess, msg);
                            }
                        });
                        listener.onRewardVerify(rewardVerify);
                    }

                    //奖励发放回调
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Only the validity flag is forwarded; the reward type and the extra
                        // bundle are dropped.
                        listener.onRewardArrived(isRewardValid);
                    }

                    @Override
                    public void onSkippedVideo() {
                        listener.onSkippedVideo();
                    }
                });

                // The play-again round forwards the same events as the first play, except that bar
                // clicks are forwarded here and its show sends no report.
                rewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        listener.onRewardAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        listener.onAdVideoBarClick();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        listener.onVideoComplete();
                    }

                    @Override
                    public void onVideoError() {
                        listener.onVideoError();
                    }

                    //奖励验证回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errCode, String errMsg) {


                        // The play-again verification is reported under its own play-again code
                        // id, not the first play's id.
                        AdUtils.sendInfoWithTime(ChatUtils.getCurrentUserId(), "YOUR_REWARD_AGAIN_CODE_ID", "YOUR_CSJ_APP_ID", ad.getMediaExtraInfo().get("request_id") + "", "", "", "", "" + 5, new AdUtils.ResultCallback() {
                            @Override
                            public void onResult(boolean isSuccess, String msg) {
                                listener.onReportResult(isSuccess, msg);
                            }
                        });
                        listener.onRewardVerify(rewardVerify);
                    }

                    //奖励发放回调
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        listener.onRewardArrived(isRewardValid);
                    }

                    @Override
                    public void onSkippedVideo() {
                        listener.onSkippedVideo();
                    }
                });

                //设置下载监听
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }


                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }

        });
    }
}
