package com.yx.admanager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yx.ad_base.AdAdapter;
import com.yx.ad_base.AdListener;

/**
 * 广告管理器 of the AdAdapter generation. The create methods take their ad space from ADManager,
 * which picks the provider, and the built manager drives the adapter through an ADManager: show
 * loads, destroy releases, and a manager built without an adapter reports onAdError(0, ...).
 * The boolean of the create methods is ADManager's "use 穿山甲 when it is initialised" flag.
 */
public class AdManager {
    private AdAdapter adapter;
    private ADManager manager;

    private AdManager(AdManagerBuilder builder) {
        adapter = builder.adapter;
        if (adapter != null) {
            adapter.setListener(builder.listener);
        }
        manager = new ADManager.ADManagerBuilder()
                .setAdSpace(adapter)
                .setCallBack(builder.listener)
                .build();
    }

    /**
     * 判断广告sdk是否初始化已经完成
     */
    public static boolean isSdkReady() {
        return ADManager.isADSDKInit();
    }

    /**
     * 开屏广告, shown in the container
     */
    public static AdAdapter createSplash(Activity activity, ViewGroup container, boolean isMandatoryUseTTAD) {
        return AdAdapter.of(ADManager.getSplash(activity, container, isMandatoryUseTTAD));
    }

    /**
     * 模板banner广告, rendered into the container
     */
    public static AdAdapter createFeed(Activity activity, ViewGroup container, boolean isMandatoryUseTTAD) {
        return AdAdapter.of(ADManager.getBanner(activity, container, isMandatoryUseTTAD));
    }

    /**
     * 激励视频广告
     */
    public static AdAdapter createReward(Activity activity, ViewGroup container, boolean isMandatoryUseTTAD) {
        return AdAdapter.of(ADManager.getReward(activity, container, isMandatoryUseTTAD));
    }

    /**
     * 模板视频信息流广告: the rendered ad view arrives through onAdResult
     */
    public static AdAdapter createBanner(Activity activity, View parentAnchor, boolean isMandatoryUseTTAD) {
        return AdAdapter.of(ADManager.getNativeExpressVideo(activity, parentAnchor, isMandatoryUseTTAD));
    }

    /**
     * 模板信息流广告: the ads arrive through onAdListLoaded and are bound to rows with
     * getAdapter().loadAd
     */
    public static AdAdapter createInterstitial(Activity activity, boolean isMandatoryUseTTAD) {
        return AdAdapter.of(ADManager.getNativeExpress(activity, isMandatoryUseTTAD));
    }

    public AdAdapter getAdapter() {
        return adapter;
    }

    /**
     * 加载并展示广告
     */
    public void show() {
        manager.loadAd();
    }

    /**
     * Same as show().
     */
    public void loadAd() {
        show();
    }

    /**
     * 释放资源
     */
    public void destroy() {
        manager.release();
    }

    public static class AdManagerBuilder {
        private AdAdapter adapter;
        private AdListener listener;

        public AdManagerBuilder setAdapter(AdAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public AdManagerBuilder setListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdManager build() {
            return new AdManager(this);
        }

        /**
         * Same as build().
         */
        public AdManager build2() {
            return build();
        }
    }
}
