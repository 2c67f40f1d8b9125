/*
 * Fetches a GDT splash ad and shows it at once in a container view, holding both the Activity and
 * the container weakly. SDK events are passed on to the inherited callBack. Dismissals and clicks
 * are also reported through TTADInterfaceUtil with the ad's request_id, and the outcome of each
 * report comes back through onRewardUpInfo. When no ad is available, the error is logged and
 * passed on with its code and message.
 */
package com.yx.ad.gdt.SplashAD;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.base.baselib.utils.TTADInterfaceUtil;
import com.base.baselib.utils.ToolsUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yx.ad_base.ADSpace;

import java.lang.ref.WeakReference;

public class GDTSplashADSpace extends ADSpace {

    private SplashAD splashAD;
    /**
     * Weak like the Activity, so get() yields null once the view has been collected.
     */
    private WeakReference<ViewGroup> container;
    private WeakReference<Activity> activity;

    public GDTSplashADSpace(Activity activity, ViewGroup container){
        this.container = new WeakReference<>(container);
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void loadAD() {
        fetchSplashAD();
    }

    @Override
    public void release() {

    }

    private void fetchSplashAD() {
        splashAD = new SplashAD(activity.get(), "YOUR_GDT_SPLASH_POS_ID", new SplashADListener() {
            @Override
            public void onADDismissed() {
                callBack.onAdDismiss();
                // request_id is read from getExtraInfo when the ad is dismissed; appending ""
                // turns a missing entry into the text "null".
                TTADInterfaceUtil.adVideo(ToolsUtils.getMyUserId(), "YOUR_GDT_SPLASH_POS_ID", "YOUR_GDT_APP_ID", splashAD.getExtraInfo().get("request_id") + "","","","","1", new TTADInterfaceUtil.CallBack() {
                    @Override
                    public void call(boolean success, String message) {
                        callBack.onRewardUpInfo(success, message);
                    }
                });
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "onNoAD: " + adError.toString());
                callBack.onError(adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADPresent() {
                callBack.onAdShow();
            }

            @Override
            public void onADClicked() {
                callBack.onAdClicked();
                // Uses the same request_id lookup as the dismiss report, so the click and the
                // dismissal of one splash carry the same id.
                TTADInterfaceUtil.click(ToolsUtils.getMyUserId(), "YOUR_GDT_SPLASH_POS_ID", "YOUR_GDT_APP_ID", splashAD.getExtraInfo().get("request_id") + "","","","","1", new TTADInterfaceUtil.CallBack() {
                    @Override
                    public void call(boolean success, String message) {
                        callBack.onRewardUpInfo(success, message);
                    }
                });
            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long l) {

            }

        }, 0);
        // An exception here is printed and reported to callBack as a dismiss.
        try {
            splashAD.fetchAndShowIn(container.get());
        } catch (Exception e) {
            e.printStackTrace();
            // Reusing onAdDismiss lets the caller take the same path as a normal close, but the
            // adVideo report sent from onADDismissed is skipped.
            callBack.onAdDismiss();
        }
    }
}
