/*
 * Loads draw feed express ads sized from the screen width and the host view's height, and renders
 * them. It forwards load, render, click, show and video events to the listener inherited from
 * AdAdapter. show starts a request, and the request is skipped when AdUtils.shouldShowAd turns
 * down the draw code id. After a load, each returned ad gets its own video and interaction
 * listeners and is rendered. Its rendered view then reaches the listener through onAdResult.
 * Loaded ads build up in loadedAds until destroy releases them.
 */
package com.yx.csj_ad_lib.nativeexpress;

import android.app.Activity;
import android.view.View;

import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.AdUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yx.ad_base.AdAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DrawFeedAdController extends AdAdapter {

    private String tag2 = "Re";

    /**
     * Both references are weak and are read again on each request. The activity supplies the ad
     * loader and the screen width, and the view supplies the height.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<View> viewRef;
    private TTAdNative adNative;
    /**
     * Holds every ad from a successful load so destroy can release it. It grows across repeated
     * show calls until destroy runs.
     */
    private final List<TTNativeExpressAd> loadedAds = new ArrayList<>();

    public DrawFeedAdController(Activity activity, View view) {
        activityRef = new WeakReference<>(activity);
        viewRef = new WeakReference<>(view);
    }

    private void requestAd() {
        if (!AdUtils.shouldShowAd("YOUR_DRAW_CODE_ID", false)) {
            return;
        }
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // A new ad loader is created for each request, from whatever activity the weak reference
        // still holds.
        adNative = ttAdManager.createAdNative(activityRef.get());
        int screenWidth = DensityUtils2.getScreenWidth(activityRef.get());

        // The requested size is the screen width and the host view's height minus 10, both run
        // through DensityUtils2.pxToDpSystem. The view must already be laid out, because an
        // Android view reports a height of 0 before layout.
        float[] expressViewWidth = {DensityUtils2.pxToDpSystem(screenWidth)};
        //期望模板广告view的高，单位dp
        float expressViewHeight = DensityUtils2.pxToDpSystem(viewRef.get().getHeight()) - 10;
        if (expressViewWidth[0] < 100) {
            AdSlot feedAdSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_DRAW_CODE_ID")
                    .setExpressViewAcceptedSize(expressViewWidth[0], expressViewHeight)
                    .setAdCount(1)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setIsAutoPlay(true)
                    .build();
            loadDrawFeed(feedAdSlot);
        } else {
            AdSlot feedAdSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_DRAW_CODE_ID")
                    .setExpressViewAcceptedSize(expressViewWidth[0], expressViewHeight)
                    .setAdCount(1)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setIsAutoPlay(true)
                    .build();
            loadDrawFeed(feedAdSlot);
        }
    }

    private void loadDrawFeed(AdSlot slot) {
        adNative.loadExpressDrawFeedAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                //广告拉取失败时的回调
                listener.onAdError(i, s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                //广告拉取成功时回调，并返回广告对象
                if (list == null || list.isEmpty()) {
                    // A null or empty result is still passed to onAdResult unchanged, so the
                    // receiver has to handle null and empty lists.
                    listener.onAdResult(list);
                    return;
                }
                // Ads are stored before rendering, so destroy also covers ads whose render never
                // succeeds.
                loadedAds.addAll(list);
                for (TTNativeExpressAd ad : list) {
                    // Each ad gets its own listener objects that capture ad, so events and request
                    // ids stay tied to the right ad when a load returns several.
                    ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onProgressUpdate(long current, long duration) {
                        }

                        @Override
                        public void onVideoLoad() {
                            //视频广告加载成功
                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                            listener.onAdError(errorCode, "onVideoError");
                        }

                        @Override
                        public void onVideoAdStartPlay() {
                        }

                        @Override
                        public void onVideoAdPaused() {
                        }

                        @Override
                        public void onVideoAdContinuePlay() {
                        }

                        @Override
                        public void onVideoAdComplete() {

                            //视频广告播放完成时上报
                            listener.onAdExposed();
                            // Finished playback counts as exposure. The listener is told first,
                            // then a timed report carrying the ad's request_id is sent, and its
                            // outcome goes to onAdStatus. A missing request_id is sent as the text
                            // "null" because of the string concatenation.
                            AdUtils.sendInfoWithTime(ChatUtils.getCurrentUserId(), "YOUR_DRAW_CODE_ID",
                                    "YOUR_APP_ID", ad.getMediaExtraInfo().get("request_id") + "",
                                    "", "", "", "0", new AdUtils.ResultCallback() {
                                        @Override
                                        public void onResult(boolean isSuccess, String adId) {
                                            listener.onAdStatus(isSuccess, adId);
                                        }
                                    });
                        }

                        @Override
                        public void onClickRetry() {

                        }
                    });
                    ad.setCanInterruptVideoPlay(true);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            //广告的点击事件
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            //广告的曝光事件
                            listener.onAdPresent();
                            // Each show event sends a report with the ad's request_id and no
                            // result callback, unlike the report sent on completion.
                            AdUtils.sendInfo(ChatUtils.getCurrentUserId(), "YOUR_DRAW_CODE_ID",
                                    "YOUR_APP_ID", ad.getMediaExtraInfo().get("request_id") + "", "", "",
                                    "", "0");
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            //广告渲染失败时候的回调
                            listener.onAdViewError(view, s, i);
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            //广告渲染成功时的回调
                            View expressAdView = ad.getExpressAdView();
                            // The view comes from the ad itself, not from the callback's view
                            // argument. It reaches the listener only after rendering succeeds.
                            listener.onAdResult(expressAdView);
                        }
                    });

                    // Render results come back through the interaction listener set just above, so
                    // that listener has to be in place before render is called.
                    ad.render();
                }
            }
        });
    }

    @Override
    public void show() {
        // Each call makes a new request. Its ads are added to loadedAds next to any ads already
        // held.
        requestAd();
    }

    /**
     * Releases every ad loaded by this controller.
     */
    @Override
    public void destroy() {
        for (TTNativeExpressAd ad : loadedAds) {
            ad.destroy();
        }
        // Clearing the list means a second destroy call does not destroy the same ads again.
        loadedAds.clear();
    }
}
