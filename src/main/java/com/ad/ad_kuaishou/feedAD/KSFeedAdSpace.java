/*
 * Loads one feed ad for a fixed scene through the Kuaishou SDK and passes each returned ad object,
 * wrapped in a one-item list, to the inherited callBack. The caller later hands an ad back through
 * setADListener with a container. That call wires click and dislike reporting and adds the ad's
 * view to the container. Reports read the uuid field, which is replaced for each ad loaded, so
 * they carry the value from the most recent load.
 */
package com.ad.ad_kuaishou.feedAD;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.utils.TTADInterfaceUtil;
import com.base.baselib.utils.ToolsUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.yx.ad_base.ADSpace;
import com.yx.ad_base.CallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class KSFeedAdSpace extends ADSpace {

    private WeakReference<Context> contextWeakReference;

    private String uuid;

    public KSFeedAdSpace(Context context) {
        this.contextWeakReference = new WeakReference<>(context);
    }

    @Override
    public void loadAD() {
        requestAd();
    }

    private void requestAd() {
        KsScene scene = new KsScene.Builder(10853000006L)
                .adNum(1)
                .build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {

            @Override
            public void onError(int code, String msg) {
                callBack.onError(code, msg);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {

                // A null or empty result returns with no callback at all, while an error goes to
                // onError.
                if (list == null || list.isEmpty()) {
                    return;
                }
                for (int i = 0; i < 15; i++) {

                }
                for (KsFeedAd ksFeedAd : list) {
                    if (ksFeedAd == null) {
                        continue;
                    }
                    uuid = UUID.randomUUID().toString();
                    // Each ad plays muted, and its SDK autoplay options are set before the ad
                    // reaches the caller.
                    ksFeedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                            .videoSoundEnable(false)
                            .videoAutoPlayType(1)
                            .dataFlowAutoStart(false)
                            .build());
                    // Every ad triggers its own onAdLoaded with a new list, so a batch of two ads
                    // gives two calls of one item each.
                    List<Object> objectList = new ArrayList<>();
                    objectList.add(ksFeedAd);
                    callBack.onAdLoaded(objectList);
                }
            }
        });
    }

    @Override
    public void setADListener(final ViewGroup viewGroup, final Object object, final CallBack callBack) {
        try {
            if (object instanceof KsFeedAd) {
                KsFeedAd ksFeedAd = ((KsFeedAd) object);
                ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        TTADInterfaceUtil.click("" + ToolsUtils.getMyUserId(), "10853000006", "1085300002", uuid, "", "", "", "3", new TTADInterfaceUtil.CallBack() {
                            @Override
                            public void call(boolean b, String s) {
                                KSFeedAdSpace.this.callBack.onRewardUpInfo(b, s);
                            }
                        });
                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onDislikeClicked() {
                        // A dislike is reported without waiting for a result. Then, if a callback
                        // was given, the caller is asked to remove the same object it passed in.
                        TTADInterfaceUtil.adUnlike(ToolsUtils.getMyUserId(), "10853000006", "1085300002", "不喜欢", uuid, "", "", "");
                        if (callBack != null) {
                            callBack.removeAd(object);
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                });
                // The view is added only if it exists, has no parent and a container was given.
                // Exceptions are printed and not reported to any callback.
                View view = ksFeedAd.getFeedView(contextWeakReference.get());
                if (view != null && view.getParent() == null && viewGroup != null) {
                    viewGroup.addView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {

    }
}
