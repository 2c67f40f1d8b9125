/*
 * Loads one draw-style ad for a fixed scene through the Kuaishou SDK and hands its view to the
 * inherited callBack. loadAD starts the request. On success a fresh uuid is drawn, and each
 * non-null ad gets an interaction listener and is passed on through onAdLoaded when its view is
 * free. Clicks and finished video plays are reported with TTADInterfaceUtil under the shared uuid,
 * and each report's result is forwarded as onRewardUpInfo.
 */
package com.ad.ad_kuaishou.draw;

import android.app.Activity;
import android.view.View;

import com.base.baselib.utils.TTADInterfaceUtil;
import com.base.baselib.utils.ToolsUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.yx.ad_base.ADSpace;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

public class KSDrawADSpace extends ADSpace {

    /**
     * The activity and view are held weakly so that a pending ad request does not keep a closed
     * screen from being collected.
     */
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<View> viewWeakReference;

    private String uuid;

    public KSDrawADSpace(Activity activity, View view) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.viewWeakReference = new WeakReference<>(view);
    }


    @Override
    public void loadAD() {
        requestAd();
    }


    private void requestAd() {
        // adNum(1) limits the request to a single ad.
        KsScene scene = new KsScene.Builder(10853000007L)
                .adNum(1)
                .build();
        KsAdSDK.getLoadManager().loadDrawAd(scene,new KsLoadManager.DrawAdListener(){
            @Override
            public void onError(int code, String msg) {
                callBack.onError(code, msg);
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> list) {
                // A null or empty result is still reported as a load, with a null view, not as an
                // error, so the caller must null-check what onAdLoaded receives.
                if (list == null || list.isEmpty()) {
                    callBack.onAdLoaded(null);
                    return;
                }
                // One uuid is made per batch, before any listener is set, so every click and
                // video-end report from this batch carries the same value.
                uuid = UUID.randomUUID().toString();
                for (KsDrawAd ksDrawAd : list) {
                    if (ksDrawAd == null) {
                        continue;
                    }
                    setADListener(ksDrawAd);
                }
            }
        });
    }


    public void setADListener(final KsDrawAd ksDrawAd){
        try {
            ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    TTADInterfaceUtil.click("" + ToolsUtils.getMyUserId(), "10853000007", "1085300002", uuid, "", "", "", "3", new TTADInterfaceUtil.CallBack() {
                        @Override
                        public void call(boolean b, String s) {
                            callBack.onRewardUpInfo(b, s);
                        }
                    });
                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onVideoPlayStart() {

                }

                @Override
                public void onVideoPlayPause() {

                }

                @Override
                public void onVideoPlayResume() {

                }

                @Override
                public void onVideoPlayEnd() {
                    TTADInterfaceUtil.adVideo(ToolsUtils.getMyUserId(), "10853000007", "1085300002", uuid, "", "", "", "0", new TTADInterfaceUtil.CallBack() {
                        @Override
                        public void call(boolean b, String s) {
                            callBack.onRewardUpInfo(b, s);
                        }
                    });
                }

                @Override
                public void onVideoPlayError() {

                }
            });
            // The activity reference may already be cleared. The view is passed on only if it
            // exists and has no parent, because Android refuses to add a view that is already
            // attached elsewhere.
            View view = ksDrawAd.getDrawView(activityWeakReference.get());
            if (view != null && view.getParent() == null) {
                callBack.onAdLoaded(view);
            }

        } catch (Exception e) {
            // Any exception here is printed and reported to the caller through onError.
            e.printStackTrace();
            callBack.onError(-1, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void release() {

    }
}
