/*
 * Requests one draw-type ad through KsAdSDK and gives each loaded ad's view to the inherited
 * listener for the caller to place. show() starts the load. A load error is passed on with its
 * code and message, and a null or empty result is reported as a null list. Each non-null ad first
 * gets an interaction listener whose callbacks do nothing, then its view is delivered through
 * onAdResult. A new random batchId is made for each load that returns ads.
 */
package com.ad.ad_kuaishou.draw;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.yx.ad_base.AdAdapter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

public class DrawAdProvider extends AdAdapter {

    private WeakReference<Activity> activityRef;
    private String batchId;

    public DrawAdProvider(Activity activity, View parent) {
        this.activityRef = new WeakReference(activity);
        WeakReference<View> parentRef = new WeakReference(parent);
    }

    @Override
    public void show() {
        loadDrawAds();
    }

    @Override
    public void destroy() {

    }

    private void loadDrawAds() {
        long posId = 10853000007L;
        // adNum(1) asks the SDK for a single ad.
        KsScene scene = new KsScene.Builder(posId).adNum(1).build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                listener.onAdError(code, msg);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                if (list != null && !list.isEmpty()) {
                    // One id shared by every ad delivered from this load.
                    batchId = UUID.randomUUID().toString();
                    for (KsDrawAd ksDrawAd : list) {
                        if (ksDrawAd == null) continue;
                        showDrawAd(ksDrawAd);
                    }
                } else {
                    // Null and empty results both end here as onAdListLoaded(null), not as an
                    // error.
                    listener.onAdListLoaded(null);
                }
            }
        });
    }

    public void showDrawAd(KsDrawAd ksDrawAd) {
        try {
            ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onVideoPlayStart() {
                }

                @Override
                public void onVideoPlayEnd() {
                }

                @Override
                public void onVideoPlayError() {
                }

                @Override
                public void onVideoPlayResume() {
                }

                @Override
                public void onVideoPlayPause() {
                }
            });
            View dView = ksDrawAd.getDrawView(activityRef.get());
            // Only a view that has no parent is delivered, since a View can be in one parent only;
            // otherwise nothing is reported.
            if (dView != null && dView.getParent() == null) {
                listener.onAdResult(dView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reported with code -1; String.valueOf turns a null message into the text "null".
            listener.onAdError(-1, String.valueOf(e.getMessage()));
        }
    }
}
