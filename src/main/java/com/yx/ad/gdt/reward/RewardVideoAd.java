/*
 * Loads and plays a rewarded video ad for an activity held weakly. Each show() creates a new
 * RewardVideoAD whose listener shows the ad once it has loaded or cached. Its callbacks pass SDK
 * events to the inherited listener under other event names. On reward it calls onAdRefresh, then
 * sends the transaction id and current user id to AdUtils.requestAdInfoWithoutLifecycle and relays
 * that result through onAdStatus. destroy() does nothing.
 */
package com.yx.ad.gdt.reward;

import android.app.Activity;

import com.base.baselib.utils.AdUtils;
import com.base.baselib.utils.ChatUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yx.ad_base.AdAdapter;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * @desc 激励视频广告
 */

public class RewardVideoAd extends AdAdapter {
    private WeakReference<Activity> activityRef;
    /**
     * The listener reads this field, not a captured copy, so its callbacks act on whichever ad was
     * created most recently.
     */
    private RewardVideoAD rewardVideoAD;

    public RewardVideoAd(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Creates a new RewardVideoAD on every show(); showAD is tried both when loading ends and when
     * the video is cached, only if isValid() holds and the ad has not been shown yet.
     */
    private void loadRewardVideo() {
        rewardVideoAD = new RewardVideoAD(activityRef.get(), "YOUR_GDT_REWARD_VIDEO_POS_ID",
                new RewardVideoADListener() {
                    // Each new listener has its own flag, so the ad is shown once even if both
                    // onADLoad and onVideoCached pass the isValid check.
                    private boolean shown;

                    @Override
                    public void onADLoad() {
                        // The load event is reported as onAdSkipped before the attempt to show.
                        listener.onAdSkipped();

                        if (!shown && rewardVideoAD.isValid()) {//判断广告是否有效
                            shown = true;
                            rewardVideoAD.showAD();//显示广告
                        }
                    }

                    @Override
                    public void onVideoCached() {
                        // The cached event is reported as onAdPaused.
                        listener.onAdPaused();
                        //直接播放预加载的广告
                        if (!shown && rewardVideoAD.isValid()) {//判断广告是否有效
                            shown = true;
                            rewardVideoAD.showAD();//显示广告
                        }

                    }

                    @Override
                    public void onADShow() {
                        listener.onAdPresent();
                    }

                    @Override
                    public void onADExpose() {

                    }

                    @Override
                    public void onReward(Map<String, Object> map) {

                        listener.onAdRefresh();

                        // The transaction id is turned into a string by concatenation, so a
                        // missing "transId" key sends the text "null".
                        AdUtils.requestAdInfoWithoutLifecycle(ChatUtils.getCurrentUserId(), "YOUR_GDT_REWARD_VIDEO_POS_ID", "YOUR_GDT_APP_ID", "", "", map.get("transId") + "", "", "", "", "5", new AdUtils.ResultCallback() {
                            @Override
                            public void onResult(boolean result, String errorMsg) {
                                // The outcome and error message of the request go straight to
                                // onAdStatus.
                                listener.onAdStatus(result, errorMsg);
                            }
                        });

                    }

                    @Override
                    public void onVideoComplete() {
                        // Video completion is reported as onAdExposed.
                        listener.onAdExposed();

                    }

                    @Override
                    public void onADClick() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onADClose() {
                        // Closing the video is reported as onAdReady.
                        listener.onAdReady();


                    }

                    @Override
                    public void onError(AdError adError) {
                        listener.onAdError(adError.getErrorCode(), adError.getErrorMsg());
                    }

                });
        // Only starts the request; showing happens only in the load and cache callbacks above.
        rewardVideoAD.loadAD();
    }

    @Override
    public void show() {
        // Every call creates and loads a new ad instead of reusing the previous one.
        loadRewardVideo();
    }

    @Override
    public void destroy() {

    }
}
