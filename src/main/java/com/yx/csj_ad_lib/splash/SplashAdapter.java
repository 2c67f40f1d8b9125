/*
 * Loads a full-screen splash ad through the ad SDK when show() is called and places it in the
 * container given to the constructor, forwarding lifecycle events to the inherited listener.
 * show() calls loadSplashAd, which requests an ad sized to the screen. The ad is stored, given
 * splashAdListener and displayed only after the SDK reports a successful render. Click and close
 * events also report the ad's request_id through AdUtils and pass that report's outcome back
 * through onAdStatus. The activity and container are held weakly, so either may be gone by the
 * time rendering finishes.
 */
package com.yx.csj_ad_lib.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.base.baselib.utils.AdUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yx.ad_base.AdAdapter;

import java.lang.ref.WeakReference;

public class SplashAdapter extends AdAdapter {

    /**
     * Both references are read again at render time, where a cleared activity or container leads
     * to a dismissal instead of a view.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<ViewGroup> containerRef;
    /**
     * Set only in onSplashRenderSuccess, so it stays null if loading or rendering fails.
     */
    private CSJSplashAd splashAd;
    /**
     * Attached to each rendered ad, it turns SDK callbacks into calls on the inherited listener.
     */
    private CSJSplashAd.SplashAdListener splashAdListener = new CSJSplashAd.SplashAdListener() {
        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            listener.onAdClicked();
            // The request id is read from the ad's media extra map, and appending "" turns a
            // missing entry into the text "null". The report's callback result is forwarded as
            // onAdStatus.
            AdUtils.requestInfo(ChatUtils.getCurrentUserId(), "YOUR_CSJ_SPLASH_CODE_ID", "YOUR_CSJ_APP_ID", csjSplashAd.getMediaExtraInfo().get("request_id") + "",
                    "", "", "",
                    "1", new AdUtils.ResultCallback() {
                        @Override
                        public void onResult(boolean success, String result) {
                            listener.onAdStatus(success, result);
                        }
                    });
        }


        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
            String tag = TAG;
            String closeInfo = "onSplashAdClose: " + i;
            // onAdDismissed fires before the close report is sent, and the report's outcome
            // reaches the host separately through onAdStatus once its callback runs.
            listener.onAdDismissed();
            AdUtils.sendInfoWithTime(ChatUtils.getCurrentUserId(), "YOUR_CSJ_SPLASH_CODE_ID", "YOUR_CSJ_APP_ID", csjSplashAd.getMediaExtraInfo().get("request_id") + "",
                    "", "", "",
                    "1", new AdUtils.ResultCallback() {
                        @Override
                        public void onResult(boolean success, String result) {
                            listener.onAdStatus(success, result);
                        }
                    });
        }

        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            String tag = TAG;
            listener.onAdPresent();
        }
    };

    /**
     * Stores the references only; nothing is requested until show().
     */
    public SplashAdapter(Activity activity, ViewGroup parent) {
        this.activityRef = new WeakReference<>(activity);
        this.containerRef = new WeakReference<>(parent);
    }

    private void loadSplashAd() {
        // activityRef.get() may already return null here, and that value goes straight to the SDK
        // and the size helpers.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        // The screen size is given twice: in pixels as the image size, and converted to dp as the
        // express view size.
        int screenWidthPx = DensityUtils2.getScreenWidth(activityRef.get());
        int screenHeightPx = DensityUtils2.getScreenHeight(activityRef.get());
        // The trailing 3000 is the load timeout in milliseconds passed to loadSplashAd.
        mTTAdNative.loadSplashAd(new AdSlot.Builder()
                        .setCodeId("YOUR_CSJ_SPLASH_CODE_ID")
                        .setImageAcceptedSize(screenWidthPx, screenHeightPx)
                        .setExpressViewAcceptedSize(DensityUtils2.pxToDpSystem(screenWidthPx), DensityUtils2.pxToDpSystem(screenHeightPx))
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build(),
                new TTAdNative.CSJSplashAdListener() {
                    // The ad is not kept at this stage; it is stored and shown only once rendering
                    // succeeds.
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        // Load and render failures both end in onAdError with the SDK's code and
                        // message, and no dismissal is sent for them.
                        listener.onAdError(csjAdError.getCode(), csjAdError.getMsg());

                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        // A null ad is ignored, so in that case the host gets neither a view nor a
                        // dismissal.
                        if (csjSplashAd == null) {
                            return;
                        }
                        splashAd = csjSplashAd;
                        splashAd.setSplashAdListener(splashAdListener);
                        try {
                            // If the activity is finishing, the host gets a dismissal instead of a
                            // view. Exceptions while showing are printed and also end in a dismissal.
                            Activity activity = activityRef.get();
                            ViewGroup container = containerRef.get();
                            if (container != null && activity != null && !activity.isFinishing()) {
                                // Earlier content is cleared so that the splash view becomes the
                                // container's only child.
                                container.removeAllViews();
                                splashAd.showSplashView(container);
                            } else {
                                listener.onAdDismissed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onAdDismissed();
                        }
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        listener.onAdError(csjAdError.getCode(), csjAdError.getMsg());
                    }
                }
                , 3000);


    }


    /**
     * Each call builds a new TTAdNative and starts a new request.
     */
    @Override
    public void show() {
        loadSplashAd();
    }

    @Override
    public void destroy() {

    }
}
