/*
 * Loads a Kuaishou splash ad, builds its view for the held activity and makes it the only child of
 * the held container. Show, skip, click, show error and show end are passed to callBack. A fresh
 * UUID per loaded ad links the click and end reports sent through TTADInterfaceUtil, whose results
 * come back through onRewardUpInfo. The loaded ad is kept in a field until release or a show error
 * sets it to null.
 */
package com.ad.ad_kuaishou.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.utils.TTADInterfaceUtil;
import com.base.baselib.utils.ToolsUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.yx.ad_base.ADSpace;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class KSSplashADSpace extends ADSpace {

    /**
     * Both references are weak, so if the activity or container is collected they must not be
     * assumed present.
     */
    private WeakReference<ViewGroup> container;
    private WeakReference<Activity> activity;
    private KsSplashScreenAd ksSplashScreenAd;
    /**
     * Set before addView so the click and end listeners created there read this load's identifier.
     */
    private String uuid;
    public KSSplashADSpace(Activity activity, ViewGroup container){
        this.container = new WeakReference<>(container);
        this.activity=new WeakReference<>(activity);
    }

    @Override
    public void loadAD() {
        loadSplashAD();
    }

    @Override
    public void release() {
        // Release only drops the stored ad reference; the view stays in the container.
        if(ksSplashScreenAd != null){
            ksSplashScreenAd = null;
        }
    }

    /**
     * 加载开屏
     */
    private void loadSplashAD() {
        KsScene scene = new KsScene.Builder(10853000001L)
                .needShowMiniWindow(false) // 不显示小窗
                .build();


        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                callBack.onError(code,msg);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                uuid = UUID.randomUUID().toString();
                // A failure while building or attaching the view is printed and reported as a
                // dismiss. The ad is still stored below.
                try{
                    addView(ad);
                }catch (Exception e){
                    e.printStackTrace();
                    callBack.onAdDismiss();
                }
                // Stored even when addView failed and a dismiss was already reported.
                ksSplashScreenAd = ad;
            }
        });
    }
    private void addView(KsSplashScreenAd ad) {
        // The view is built for the activity with a listener that turns SDK events into callBack
        // calls and reports.
        View splashView = ad.getView(activity.get(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                callBack.onAdClicked();
                TTADInterfaceUtil.click(ToolsUtils.getMyUserId(), "10853000001", "1085300002", uuid,"","","","1", new TTADInterfaceUtil.CallBack() {
                    @Override
                    public void call(boolean success, String msg_or_data) {
                        callBack.onRewardUpInfo(success,msg_or_data);
                    }
                });
            }

            @Override
            public void onAdShowError(int code, String msg) {
                callBack.onError(code,msg);
                // A show error clears the stored ad just as release does.
                ksSplashScreenAd = null;
            }

            @Override
            public void onAdShowStart() {
                callBack.onAdShow();
            }

            @Override
            public void onAdShowEnd() {
                // Dismiss is reported first; the end report then runs and its result arrives later
                // through onRewardUpInfo.
                callBack.onAdDismiss();
                TTADInterfaceUtil.adVideo(ToolsUtils.getMyUserId(), "10853000001","1085300002",uuid,"","","","1", new TTADInterfaceUtil.CallBack() {
                    @Override
                    public void call(boolean success, String msg_or_data) {
                        callBack.onRewardUpInfo(success,msg_or_data);
                    }
                });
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

            @Override
            public void onSkippedAd() {
                // A skip only calls onAdSkip and sends no report.
                callBack.onAdSkip();
            }

        });
        // If the activity is finishing the built view is never attached and no callback is sent.
        if(!activity.get().isFinishing()){//容错处理
            ViewGroup vp = container.get();
            // Existing children are removed so the splash view is the only child.
            vp.removeAllViews();
            View vvv =splashView;
            // The view fills the container in both directions.
            vvv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            vp.addView(vvv);
        }
    }


}
