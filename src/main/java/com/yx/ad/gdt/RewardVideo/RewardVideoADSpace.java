/*
 * Loads a GDT reward video for an Activity that is held weakly, and shows the video on its own as
 * soon as it is loaded or cached. Each SDK event is passed on to the inherited callBack. loadAD
 * builds a new RewardVideoAD with an anonymous listener and then starts loading it. When the
 * reward is granted, the SDK's transaction id is sent through TTADInterfaceUtil.adReward, and the
 * result of that report comes back through onRewardUpInfo.
 */
package com.yx.ad.gdt.RewardVideo;

import android.app.Activity;

import com.base.baselib.utils.TTADInterfaceUtil;
import com.base.baselib.utils.ToolsUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yx.ad_base.ADSpace;

import java.lang.ref.WeakReference;
import java.util.Map;

public class RewardVideoADSpace extends ADSpace {

    /**
     * Held weakly so the Activity is not kept alive by this space; get() returns null once the
     * Activity has been collected.
     */
    private WeakReference<Activity> contextWeakReference;
    /**
     * Replaced on every loadAD, and the listener reaches the ad through this field rather than a
     * local variable.
     */
    private RewardVideoAD rewardVideoAD;

    public RewardVideoADSpace(Activity activity){
        contextWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void loadAD() {
        initAD();
    }

    @Override
    public void release() {

    }

    private void initAD(){
        rewardVideoAD = new RewardVideoAD(contextWeakReference.get(), "YOUR_GDT_REWARD_POS_ID", new RewardVideoADListener() {
            // Lives in the listener, so every loadAD starts at false. It is set before showAD, so
            // whichever of onADLoad or onVideoCached comes second does nothing.
            private boolean shown;

            @Override
            public void onADLoad() {
                callBack.onAdLoaded();
                // showAD() is guarded by isValid() here and in onVideoCached, so it runs only
                // while the SDK still reports the ad as valid, and only once per ad.
                if (!shown && rewardVideoAD.isValid()) {
                    shown = true;
                    rewardVideoAD.showAD();
                }
            }

            @Override
            public void onVideoCached() {
                callBack.onRewardVideoCached();
                if (!shown && rewardVideoAD.isValid()) {
                    shown = true;
                    rewardVideoAD.showAD();
                }
            }

            @Override
            public void onADShow() {
                callBack.onAdShow();
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                callBack.onRewardVerify();
                // Appending "" to map.get("transId") gives the text "null" when the key is absent,
                // instead of failing.
                TTADInterfaceUtil.adReward(ToolsUtils.getMyUserId(), "YOUR_GDT_REWARD_POS_ID", "YOUR_GDT_APP_ID", "", "", map.get("transId") + "","","","","5", new TTADInterfaceUtil.CallBack() {
                    @Override
                    public void call(boolean success, String message) {
                        callBack.onRewardUpInfo(success, message);
                    }
                });
            }

            @Override
            public void onADClick() {
                callBack.onAdClicked();
            }

            @Override
            public void onVideoComplete() {
                callBack.onVideoComplete();
            }

            @Override
            public void onADClose() {
                callBack.onAdClose();
            }

            @Override
            public void onError(AdError adError) {
                callBack.onError(adError.getErrorCode(), adError.getErrorMsg());
            }
        });
        // Loading starts only after the field is assigned, so the listener's isValid and showAD
        // calls act on this ad.
        rewardVideoAD.loadAD();
    }

}
