/*
 * Loads one draw-feed express video ad for a fixed code id, sized to the screen width and to the
 * height of a given view, and reports through the inherited callBack. Each loaded ad is recorded
 * for release, then gets video and interaction listeners and is rendered. The listeners forward
 * clicks, shows, render failures, video errors and completed plays to callBack, and report shows
 * and completions to TTADInterfaceUtil. Each rendered ad reaches callBack.onAdLoaded as its
 * express view, while an empty load result is passed to onAdLoaded as is. Loading is skipped
 * whenever TTADInterfaceUtil.canShow returns false.
 */
package com.yx.csj_ad_lib.TTNativeExpressAd;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.TTADInterfaceUtil;
import com.base.baselib.utils.ToolsUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yx.ad_base.ADSpace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressVideoSpace extends ADSpace {
    private TTAdNative mTTAdNative2;
    private WeakReference<Activity> activityWeakReference;
    /**
     * The view's height sets the ad height, so the view must still be reachable and laid out when
     * loadAD runs; a view that has not been measured reports height 0.
     */
    private WeakReference<View> viewWeakReference;
    /**
     * Ads from every load pile up here until release destroys them and empties the list.
     */
    private final List<TTNativeExpressAd> mAds = new ArrayList<>();

    public TTNativeExpressVideoSpace(Activity activity,View view) {
        activityWeakReference = new WeakReference<>(activity);
        viewWeakReference = new WeakReference<>(view);
    }


    @Override
    public void loadAD() {
        loadExpressDrawNativeAd();
    }

    /**
     * Loaded ads are kept here, so release destroys them.
     */
    @Override
    public void release() {
        for (TTNativeExpressAd ad : mAds) {
            ad.destroy();
        }
        mAds.clear();
    }

    /**
     * Tag for most of the log calls below.
     */
    private String TAG = "Re";


    private void loadExpressDrawNativeAd() {
        if(!TTADInterfaceUtil.canShow("947683926",false)){
            return;
        }
        // A fresh TTAdNative is created from the activity on each load, replacing the one from any
        // earlier load.
        mTTAdNative2 = TTAdSdk.getAdManager().createAdNative(activityWeakReference.get());
        Log.e(TAG,"开始请求广告");
        float expressViewWidth = DensityUtils2.pxToDpSystem(
                DensityUtils2.getScreenWidth(activityWeakReference.get()));
        // The height is the view's height in dp minus 10: a 600 dp view asks for 590 dp.
        float expressViewHeight = DensityUtils2.pxToDpSystem(
                viewWeakReference.get().getHeight())-10;
        // Both branches build the same slot, so the 100 dp comparison doesn't change the request.
        if(expressViewWidth<100){
            setAdNative(new AdSlot.Builder()
                    .setCodeId("947683926")
                    //模板广告期望的大小,单位dp
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setAdCount(1)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setIsAutoPlay(true) // 是否允许非WiFi情况下自动播放视频
                    .build());

        }else{
            setAdNative(new AdSlot.Builder()
                    .setCodeId("947683926")
                    //模板广告期望的大小,单位dp
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setAdCount(1)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setIsAutoPlay(true) // 是否允许非WiFi情况下自动播放视频
                    .build());

        }
    }
    private void setAdNative(AdSlot adSlot1){
        // The draw-feed load is used here rather than the plain native express load.
        mTTAdNative2.loadExpressDrawFeedAd(adSlot1, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
                callBack.onError(code,message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if(ads==null||ads.isEmpty()){
                    // The cast selects the onAdLoaded overload that takes one Object, so the empty
                    // list, or null, is passed on as a single value.
                    callBack.onAdLoaded((Object) ads);
                    return;
                }
                // Ads are recorded before rendering, so release can destroy them even if a render
                // never finishes.
                mAds.addAll(ads);
                for(final TTNativeExpressAd ad:ads){
                    ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onVideoLoad() {
                            Log.d(TAG, "onVideoLoad");

                        }
                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                            Log.d(TAG, "onVideoLoad" + errorCode + "  " + extraCode);
                            // Video errors go to the same onError as load failures, with a fixed
                            // message in place of the extra code.
                            callBack.onError(errorCode,"onVideoError");
                        }

                        @Override
                        public void onVideoAdStartPlay() {
                            Log.d(TAG, "onVideoAdStartPlay");
                        }
                        @Override
                        public void onVideoAdPaused() {
                            Log.d(TAG, "onVideoAdPaused");
                        }
                        @Override
                        public void onVideoAdContinuePlay() {
                            Log.d(TAG, "onVideoAdContinuePlay");
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {
                            Log.d(TAG, "onProgressUpdate");
                        }

                        @Override
                        public void onVideoAdComplete() {
                            Log.d(TAG, "onVideoAdComplete");
                            // The callback hears of completion first. The result of the completion
                            // report to TTADInterfaceUtil is then forwarded to onRewardUpInfo.
                            callBack.onVideoComplete();
                            TTADInterfaceUtil.adVideo(ToolsUtils.getMyUserId(),"947683926",
                                    "5261368",ad.getMediaExtraInfo().get("request_id")+"",
                                    "","","","0",new TTADInterfaceUtil.CallBack(){
                                        @Override
                                        public void call(boolean isUp, String infomation) {
                                            callBack.onRewardUpInfo(isUp, infomation);
                                        }
                                    });

                        }
                        @Override
                        public void onClickRetry() {
                            Log.d("drawss", "onClickRetry!");
                        }
                    });


                    ad.setCanInterruptVideoPlay(true);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            Log.d(TAG, "onAdClicked");
                            callBack.onAdClicked();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            Log.d(TAG, "onAdShow");
                            callBack.onAdShow();
                            TTADInterfaceUtil.adShow(ToolsUtils.getMyUserId(),"947683926",
                                    "5261368",ad.getMediaExtraInfo().get("request_id")+"",
                                    "","","","0");
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Log.d(TAG, "onRenderFail");
                            callBack.onRenderFail(view,msg,code);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            Log.d(TAG, "onRenderSuccess");
                            // onAdLoaded receives the ad's own express view, not the view
                            // argument, once for each ad that renders.
                            View expressView = ad.getExpressAdView();

                            callBack.onAdLoaded(expressView);
                        }
                    });
                    // render runs only after both listeners are attached, so its outcome reaches
                    // onRenderSuccess or onRenderFail.
                    ad.render();
                }

            }
        });
    }
}
