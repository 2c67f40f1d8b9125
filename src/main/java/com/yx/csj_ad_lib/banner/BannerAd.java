/*
 * Wraps the ad SDK's banner express ad behind the AdAdapter interface. show() starts a load sized
 * to the container's width. The first ad returned replaces and destroys any earlier one, is
 * rendered, and on render success its view is placed into the container. Activity and container
 * are held only through weak references, so the adapter does not keep them alive. The inherited
 * listener receives the error, render, show, click and dislike events, and each click is also
 * reported through AdUtils with the code id kept in bannerCodeId. destroy() releases the current
 * ad and empties the container.
 */
package com.yx.csj_ad_lib.banner;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.AdUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yx.ad_base.AdAdapter;
import com.yx.csj_ad_lib.DislikeDialog;

import java.lang.ref.WeakReference;
import java.util.List;

public class BannerAd extends AdAdapter {
    private WeakReference<Activity> activityRef;
    private WeakReference<ViewGroup> containerRef;
    private TTAdNative adNative;
    /**
     * Latest loaded ad; it is destroyed when a different ad replaces it and again in destroy().
     */
    private TTNativeExpressAd bannerAd;
    /**
     * Set on every load so that the click report in renderAd names the same code id the request
     * used.
     */
    private String bannerCodeId;

    public BannerAd(Activity activity, ViewGroup container) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        activityRef = new WeakReference<>(activity);
        containerRef = new WeakReference<>(container);
    }

    /**
     * Clears the container first so an old banner is not left on screen while the new request
     * runs; the expected width is then worked out in dp.
     */
    private void loadBannerAd() {
        try {
            // The try catches the failure when the weak reference has already been cleared.
            containerRef.get().removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays 0 if the conversion below throws, and 0 is then sent as the expected width.
        float expressViewWidth = 0;
        try {
            if (containerRef.get() != null) {
                // The container's pixel width is converted to dp because the accepted size in the
                // slot is given in dp.
                expressViewWidth = DensityUtils2.pxToDpSystem(containerRef.get().getWidth());
                DensityUtils2.pxToDpSystem(containerRef.get().getHeight());
            } else {
                // Without a container, the screen width less a 48 dp margin is used instead.
                expressViewWidth = DensityUtils2.pxToDpSystem(DensityUtils2.getScreenWidth(BaseApp.sContext) - DensityUtils2.dpToPxSystem(48f));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String banner;
        // The activity's simple class name picks the code id: any activity not named
        // RewardVideoActivity gets the main banner id.
        if (activityRef != null && !TextUtils.equals(activityRef.get().getClass().getSimpleName(), "RewardVideoActivity")) {
            banner = "YOUR_MAIN_BANNER_CODE_ID";
        } else {
            banner = "YOUR_BANNER_CODE_ID";
        }

        bannerCodeId = banner;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(banner) //广告位id
                .setAdCount(1) //请求广告数量
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(expressViewWidth, 0) //期望模板广告view的size,单位dp
                .build();
        // 广告加载回调
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error empties the container before forwarding the code and message, so no
                // stale banner stays visible.
                containerRef.get().removeAllViews();
                listener.onError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored and the listener gets no callback.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The old ad is destroyed only when it is a different object, so an ad that comes
                // back again is not destroyed just before it is rendered.
                if (bannerAd != null && bannerAd != ads.get(0)) {
                    bannerAd.destroy();
                }
                bannerAd = ads.get(0);
                //设置轮播的时间间隔
                bannerAd.setSlideIntervalTime(30 * 1000);
                renderAd(bannerAd);
            }

        });
    }

    /**
     * The interaction listener is attached before render() is called, so the render result
     * callbacks have a receiver.
     */
    private void renderAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                listener.onAdClicked(view, type);
                // Reports the click with the current user id, the chosen code id, the app id and
                // the ad's request_id; the value is joined to "" so a missing id is sent as the
                // text "null". The report's outcome goes back through onReportResult.
                AdUtils.requestInfo(ChatUtils.getCurrentUserId(), bannerCodeId, "YOUR_CSJ_APP_ID", ad.getMediaExtraInfo().get("request_id") + "", "", "", "", "6", new AdUtils.ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg) {
                        listener.onReportResult(success, msg);
                    }
                });
            }

            @Override
            public void onAdShow(View view, int type) {
                listener.onAdShow(view, type);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                listener.onRenderFail(view, msg, code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                listener.onRenderSuccess(view, width, height);
                // The container is emptied before the view is added, so it holds at most one
                // banner view.
                ViewGroup container = containerRef.get();
                if (container != null) {
                    container.removeAllViews();
                    container.addView(view, createBannerLayoutParams());
                }
            }
        });

        //调用render方法，发起渲染，等待回调使用
        ad.render();
        // The default dislike style is used, with the activity as the dialog context.
        if (activityRef != null) {
            configureDislike(ad, false);
        }
        // 4: 下载类广告
        if (ad.getInteractionType() != 4) {
            return;
        }
        //监听广告下载事件
        ad.setDownloadListener(new TTAppDownloadListener() {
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

    /**
     * 使用Activity作为Context来创建的dialog
     */
    private void configureDislike(TTNativeExpressAd ad, boolean isCustom) {
        if (isCustom) {
            //使用自定义样式
            DislikeInfo info = ad.getDislikeInfo();
            if (info == null || info.getFilterWords() == null || info.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(activityRef.get(), info);
            dislikeDialog.setItemSelectedListener(new DislikeDialog.DislikeItemListener() {
                @Override
                public void onFilterWordSelected(FilterWord filterWord) {
                    containerRef.get().removeAllViews();
                }
            });
            dislikeDialog.setPersonalizeListener(new DislikeDialog.PersonalizeListener() {
                @Override
                public void onPersonalizePrompt(PersonalizationPrompt personalizationPrompt) {
                }
            });

            ad.setDislikeDialog(dislikeDialog);

        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    containerRef.get().removeAllViews();
                    listener.onDislike();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });
        }
    }

    /**
     * Uses the full display width and a height of width / 6.4. For example, a 1080 px wide display
     * gives round(168.75) = 169 px.
     */
    private FrameLayout.LayoutParams createBannerLayoutParams() {
        Point point = new Point();
        activityRef.get().getWindowManager().getDefaultDisplay().getSize(point);

        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
    }


    @Override
    public void show() {
        // Each call sends a new load request rather than reusing the ad already held.
        loadBannerAd();
    }

    @Override
    public void destroy() {
        // The ad is destroyed before the container is emptied; emptying the container sits in a
        // try in case the container reference was already cleared.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        try {
            if (containerRef != null) {
                containerRef.get().removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
