/*
 * Requests native express feed ads and passes the loaded list to the listener. Any of those ads
 * can later be bound to a container. show drives the request side, which is skipped when
 * AdUtils.shouldShowAd turns down the feed code id. loadAd is the binding side: it attaches
 * dislike and interaction handlers to one ad and renders it. When rendering succeeds, the ad's
 * view replaces the container's children. Every bound ad is tracked so destroy can release them
 * all.
 */
package com.yx.csj_ad_lib.nativeexpress;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.AdUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yx.ad_base.AdAdapter;
import com.yx.ad_base.AdListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdController extends AdAdapter {

    /**
     * Held weakly. loadAd casts this context to Activity for the dislike dialog, so it has to be
     * an Activity when loadAd runs.
     */
    private WeakReference<Context> contextRef;
    private TTAdNative adNative;

    public NativeExpressAdController(Context context) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // The ad loader is created once here and reused by every request.
        adNative = ttAdManager.createAdNative(context);
        contextRef = new WeakReference<>(context);
    }

    private TTNativeExpressAd expressAd;
    /**
     * Has no duplicates: binding the same ad again does not add a second entry.
     */
    private final List<TTNativeExpressAd> boundAds = new ArrayList<>();

    @Override
    public void loadAd(final ViewGroup group, Object object, final AdListener listener) {
        try {
            // An object that is not an express ad is ignored, and no listener is told.
            if (!(object instanceof TTNativeExpressAd))
                return;

            // Every bound ad is kept for destroy(). The callbacks capture ad, so each one
            // keeps the ad it was set up with after expressAd is replaced.
            expressAd = (TTNativeExpressAd) object;
            final TTNativeExpressAd ad = expressAd;
            if (!boundAds.contains(ad)) {
                boundAds.add(ad);
            }

            // Choosing a dislike reason reports the chosen value with the ad's request_id. The ad
            // then goes to the listener argument's onAdDataChanged, if that listener is not null.
            expressAd.getDislikeDialog((Activity) contextRef.get()).setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    //上报不喜欢反馈
                    AdUtils.sendStatus(ChatUtils.getCurrentUserId(), "YOUR_FEED_CODE_ID", "YOUR_APP_ID", value, ad.getMediaExtraInfo().get("request_id") + "", "", "", "");
                    if (listener != null) {
                        listener.onAdDataChanged(ad);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                @Override
                public void onAdClicked(View view, int type) {
                    //上报广告点击事件
                    AdUtils.requestInfo(ChatUtils.getCurrentUserId() + "", "YOUR_FEED_CODE_ID", "YOUR_APP_ID", ad.getMediaExtraInfo().get("request_id") + "", "", "", "", "3", new AdUtils.ResultCallback() {
                        @Override
                        public void onResult(boolean isSuccess, String adId) {
                            // The outcome of the click report goes to the controller's own
                            // inherited listener field, not to the listener argument of loadAd.
                            NativeExpressAdController.this.listener.onAdStatus(isSuccess, adId);
                        }
                    });
                }

                @Override
                public void onAdShow(View view, int type) {
                    //上报广告曝光事件
                    AdUtils.sendInfo(ChatUtils.getCurrentUserId(), "YOUR_FEED_CODE_ID", "YOUR_APP_ID", ad.getMediaExtraInfo().get("request_id") + "", "", "", "", "3");
                }

                @Override
                public void onRenderFail(View view, String msg, int errorCode) {
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if (group != null) {
                        View adView = ad.getExpressAdView();
                        if (adView != null) {
                            // The container's old children are cleared so it holds only this ad.
                            // The view is added only when it has no parent, because Android throws
                            // when a child that already has a parent is added again.
                            group.removeAllViews();
                            if (adView.getParent() == null){
                                group.addView(adView);
                            }
                        }
                    }
                }
            });
            // The container is filled only from onRenderSuccess, so render must come after both
            // handlers are set.
            expressAd.render();
        } catch (Exception e) {
            // Any exception while binding is printed and swallowed. An ad already added to
            // boundAds stays there for destroy.
            e.printStackTrace();
        }
    }


    private void requestAd() {
        if (!AdUtils.shouldShowAd("YOUR_FEED_CODE_ID", false)) {
            return;
        }
        int screenWidth = DensityUtils2.getScreenWidth(contextRef.get());

        // The accepted width is the screen width in dp minus 45, cut to an int, with a height of
        // 0. For example, a converted width of 360 gives 315.
        float pxToDpSystem = DensityUtils2.pxToDpSystem(screenWidth) - 45;
        AdSlot feedAdSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FEED_CODE_ID")
                .setExpressViewAcceptedSize((int) pxToDpSystem, 0)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();


        adNative.loadNativeExpressAd(feedAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                listener.onAdError(i, s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result is dropped without telling the listener. Only errors
                // reach onAdError.
                if (list == null || list.isEmpty()) {
                    return;
                }
                // The ads are copied into a List<Object>, the same type loadAd takes for each ad
                // it binds.
                List<Object> ads = new ArrayList<>();
                ads.addAll(list);
                listener.onAdListLoaded(ads);
            }
        });
    }

    @Override
    public void show() {
        requestAd();
    }

    @Override
    public void destroy() {
        // Every ad passed to loadAd is destroyed.
        for (TTNativeExpressAd ad : boundAds) {
            ad.destroy();
        }
        // Clearing the list means a repeated destroy call destroys nothing.
        boundAds.clear();
    }
}
