/*
 * Shows a UnifiedBannerView inside a container supplied by the caller and holds both the activity
 * and the container weakly. Each show() removes and destroys any existing banner and builds a new
 * one. Its callbacks pass no-ad, close and click events to the inherited listener. The new banner
 * is added at screen width and then loaded. destroy() only destroys the current banner view.
 */
package com.yx.ad.gdt.banner;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yx.ad_base.AdAdapter;

import java.lang.ref.WeakReference;

public class BannerAd extends AdAdapter {

    /**
     * Held weakly so the adapter does not keep the activity or container alive; get() may return
     * null once they are collected.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<ViewGroup> containerRef;
    private UnifiedBannerView bannerView;


    public BannerAd(Activity activity, ViewGroup container) {
        activityRef = new WeakReference<>(activity);
        containerRef = new WeakReference<>(container);
    }

    /**
     * Width is the full display width and height is round(width / 6.4); for example, 1080 px wide
     * gives 168.75, rounded to 169 px.
     */
    private FrameLayout.LayoutParams buildLayoutParams() {
        Point point = new Point();
        activityRef.get().getWindowManager().getDefaultDisplay().getSize(point);
        // 宽度铺满屏幕，高度按 6.4:1 的比例计算
        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
    }

    private void loadBanner() {
        // 1. 如果当前已经存在bannerView了，那么重新加载前先将其remove掉
        try {
            // Wrapped in try so an exception while removing the old banner, such as a collected
            // container, does not stop a new banner from being created.
            if (bannerView != null) {
                containerRef.get().removeView(bannerView);
                bannerView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 2. 创建banner
        bannerView = new UnifiedBannerView(activityRef.get(), "YOUR_GDT_BANNER_POS_ID",
                new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        // Passes the SDK error code and message unchanged to the listener
                        // inherited from AdAdapter.
                        listener.onAdError(error.getErrorCode(), error.getErrorMsg());

                    }

                    @Override
                    public void onADReceive() {

                    }

                    @Override
                    public void onADExposure() {
                    }

                    @Override
                    public void onADClosed() {
                        //关闭
                        listener.onAdReady();

                    }

                    @Override
                    public void onADClicked() {
                        listener.onAdClicked();

                    }

                    @Override
                    public void onADLeftApplication() {

                    }
                });
        // 3. 将广告条加入容器并发起请求
        try {
            // The view is added to the container before loadAD starts the request; any exception
            // here is only printed.
            containerRef.get().addView(bannerView, buildLayoutParams());
            bannerView.loadAD();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        // Every call builds a new banner rather than reloading the current one.
        loadBanner();
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }


}
