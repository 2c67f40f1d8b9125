/*
 * Loads a Kuaishou splash ad and puts its view, full size, into a container. show() starts the
 * load. On success a requestId is generated and the view is built with listeners that forward
 * error, skip, end, click and show events to the inherited listener. That view then replaces the
 * container's children. Activity and container are held weakly and read only when the view is
 * built, and splashAd keeps the loaded ad until destroy() or a show error clears it.
 */
package com.ad.ad_kuaishou.splash;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.yx.ad_base.AdAdapter;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class KuaishouSplashAd extends AdAdapter {
    private WeakReference<ViewGroup> containerRef;
    private WeakReference<Activity> activityRef;
    /**
     * Assigned only after showSplashView() returns or throws; cleared by destroy() or
     * onAdShowError.
     */
    private KsSplashScreenAd splashAd;
    private String requestId;

    public KuaishouSplashAd(Activity activity, ViewGroup container) {
        this.containerRef = new WeakReference<>(container);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void show() {
        // Every call starts a new load; destroy() only drops the stored ad reference.
        loadSplashAd();
    }

    @Override
    public void destroy() {
        if (splashAd != null) {
            splashAd = null;
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        // Scene built from a fixed id with no other options.
        KsScene scene = new KsScene.Builder(10853000001L).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                requestId = UUID.randomUUID().toString();
                // An exception while building or attaching the view is printed and ends the splash
                // for the listener. The ad is still stored afterwards.
                try {
                    showSplashView(ksSplashScreenAd);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onAdShowEnd();
                }
                splashAd = ksSplashScreenAd;
            }

            @Override
            public void onError(int code, String msg) {
                listener.onAdError(code, msg);
            }

            @Override
            public void onRequestResult(int requestResult) {

            }
        });
    }

    private void showSplashView(KsSplashScreenAd ksSplashScreenAd) {
        // The view and its listeners are created before the finishing check below, so they exist
        // even when the view is then not attached.
        View splashView = ksSplashScreenAd.getView(activityRef.get(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            /**
             * 广告展示错误
             */
            @Override
            public void onAdShowError(int code, String msg) {
                listener.onAdError(code, msg);
                // After a show error the stored ad is released, the same as destroy() does.
                splashAd = null;
            }

            /**
             * 广告跳过
             */
            @Override
            public void onSkippedAd() {
                listener.onAdSkip();
            }

            /**
             * 广告本身播放结束
             */
            @Override
            public void onAdShowEnd() {
                listener.onAdShowEnd();
            }

            /**
             * 广告点击
             */
            @Override
            public void onAdClicked() {
                listener.onAdClick();
            }

            /**
             * 广告展示
             */
            @Override
            public void onAdShowStart() {
                listener.onAdShow();
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }
        });
        // If the activity is finishing, the view is built but never attached and no listener
        // callback is made.
        if (activityRef.get().isFinishing()) return;
        // Clearing first makes the splash replace whatever the container held rather than stack on
        // top of it.
        containerRef.get().removeAllViews();
        // MATCH_PARENT on both axes makes the splash fill the container.
        splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerRef.get().addView(splashView);
    }
}
