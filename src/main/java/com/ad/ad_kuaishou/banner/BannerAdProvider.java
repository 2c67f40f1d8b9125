/*
 * Loads a single banner ad through KsAdSDK and places its view in a given container, passing
 * clicks, closes and show errors to the inherited listener. show() starts the load; once an ad
 * arrives it is kept, its view is built, sized to the display width and added to the container
 * unless the activity is finishing. The activity and container are held through weak references.
 */
package com.ad.ad_kuaishou.banner;

import android.app.Activity;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.yx.ad_base.AdAdapter;

import java.lang.ref.WeakReference;

public class BannerAdProvider extends AdAdapter {

    private WeakReference<Activity> activityRef;
    private WeakReference<ViewGroup> containerRef;
    private KsBannerAd bannerAd;

    public BannerAdProvider(Activity activity, ViewGroup adLayout) {
        this.containerRef = new WeakReference<>(adLayout);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void show() {
        loadBanner();
    }

    @Override
    public void destroy() {
        if (null != bannerAd) {
            // Only drops the stored reference; a view already added stays in the container.
            bannerAd = null;
        }
    }

    private void showBanner(KsBannerAd bannerAd) {
        // onAdShow is not forwarded; the other three callbacks go straight to listener.
        View bannerView = bannerAd.getView(activityRef.get(), new KsBannerAd.BannerAdInteractionListener() {
            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
            }

            @Override
            public void onAdShowError(int code, String msg) {
                listener.onAdError(code, msg);
            }
        }, null);

        // The banner view is still created when the activity is finishing, but it is not attached.
        if (!activityRef.get().isFinishing()) {
            ViewGroup adContainer = containerRef.get();
            // Clearing first means repeated show() calls leave only the latest banner in the
            // container.
            adContainer.removeAllViews();
            FrameLayout.LayoutParams layoutParams = buildLayoutParams();
            adContainer.addView(bannerView, layoutParams);
        }
    }

    private FrameLayout.LayoutParams buildLayoutParams() {
        Point size = new Point();
        activityRef.get().getWindowManager().getDefaultDisplay().getSize(size);

        int width = size.x;
        // Keeps a 6.4:1 width-to-height ratio; for example, a 1080-pixel-wide display gives 1080 /
        // 6.4 = 168.75, rounded to 169.
        int height = Math.round(width / 6.4f);

        return new FrameLayout.LayoutParams(width, height);
    }

    private void loadBanner() {
        long posId = 10853000013L;
        KsScene scene = new KsScene.Builder(posId).build();
        KsAdSDK.getLoadManager().loadBannerAd(scene, new KsLoadManager.BannerAdListener() {
            @Override
            public void onError(int code, String msg) {
                listener.onAdError(code, msg);
            }

            @Override
            public void onBannerAdLoad(@Nullable KsBannerAd ad) {
                // Kept so destroy() can drop it later.
                bannerAd = ad;
                // Errors while showing are printed and reported to listener through onAdError.
                try {
                    showBanner(bannerAd);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onAdError(-1, String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
