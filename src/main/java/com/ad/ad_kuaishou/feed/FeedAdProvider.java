/*
 * Loads feed ads through KsAdSDK in two steps. In the first, show() requests one ad, gives each
 * non-null result muted video options and delivers it to the listener as a one-element list. In
 * the second, the caller passes that object back to loadAd, which attaches a click handler and
 * adds the ad's view to a container. A click is reported through AdUtils.requestInfo with the
 * current user id and batchId, and the outcome goes to listener.onAdStatus. Load errors are
 * forwarded, while a null or empty result reports nothing.
 */
package com.ad.ad_kuaishou.feed;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.utils.AdUtils;
import com.base.baselib.utils.ChatUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.yx.ad_base.AdAdapter;
import com.yx.ad_base.AdListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FeedAdProvider extends AdAdapter {

    /**
     * Used by loadAd to build the ad view.
     */
    private WeakReference<Context> contextRef;
    /**
     * Set in onFeedAdLoad and read when a click is reported, so a click reports whatever value it
     * holds at click time.
     */
    private String batchId;

    public FeedAdProvider(Context context) {
        this.contextRef = new WeakReference(context);
    }

    @Override
    public void show() {
        loadFeedAds();
    }

    @Override
    public void destroy() {

    }

    private void loadFeedAds() {
        long posId = 10853000006L;
        KsScene scene = new KsScene.Builder(posId).adNum(1).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                listener.onAdError(code, msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < 15; i++) {

                    }
                    for (KsFeedAd ksFeedAd : list) {
                        if (ksFeedAd == null) continue;
                        // A new id for each non-null ad, replacing the previous value.
                        batchId = UUID.randomUUID().toString();
                        ksFeedAd.setVideoPlayConfig(
                                new KsAdVideoPlayConfig.Builder()
                                .videoSoundEnable(false)//设置声音
                                .videoAutoPlayType(1)//设置自动播放
                                .dataFlowAutoStart(false)//设置非wifi下是否自动播放
                                .build());
                        // Each ad goes out in its own list, so a load of n ads makes n
                        // onAdListLoaded calls.
                        List<Object> objects = new ArrayList<>();
                        objects.add(ksFeedAd);
                        listener.onAdListLoaded(objects);
                    }
                }
            }
        });
    }

    @Override
    public void loadAd(ViewGroup container, Object data, AdListener adListener) {
        try {
            // Any data that is not a KsFeedAd is ignored without a report.
            if (data instanceof KsFeedAd) {
                KsFeedAd ksFeedAd = (KsFeedAd) data;
                ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onDislikeClicked() {

                    }

                    @Override
                    public void onAdClicked() {
                        // Sends the click report; its success flag and description go to
                        // listener.onAdStatus.
                        AdUtils.requestInfo("" + ChatUtils.getCurrentUserId(), "10853000006", "1085300002", batchId, "", "", "", "3", new AdUtils.ResultCallback() {
                            @Override
                            public void onResult(boolean isSuccess, String des) {
                                listener.onAdStatus(isSuccess, des);
                            }
                        });
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }
                });
                View feedView = ksFeedAd.getFeedView(contextRef.get());
                // Only a view without a parent is added, and nothing is added when container is
                // null.
                if (feedView != null && feedView.getParent() == null) {
                    if (container != null) {
                        container.addView(feedView);
                    }
                }
            }
        } catch (Exception e) {
            // Failures here are only printed; unlike the load path, no error reaches the listener.
            e.printStackTrace();
        }
    }
}
