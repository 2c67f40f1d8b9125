/*
 * Loads a single native express template ad and puts a given ad view into a container. show()
 * builds a NativeExpressAD at full width and automatic height, sets muted video options and asks
 * for one ad; the loaded views go to listener.onAdListLoaded. loadAd takes one such view and a
 * container. It destroys the previous view and, for video ads, sets a media listener. It then
 * renders the view and makes it the container's only child. destroy() releases the current view
 * and empties the container.
 */
package com.yx.ad.gdt.nativeexpress;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.yx.ad_base.AdAdapter;
import com.yx.ad_base.AdListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 模板广告
 */
public class NativeExpressAd extends AdAdapter {
    /**
     * Held weakly, so get() may be null once the context is collected.
     */
    private WeakReference<Context> contextRef;
    /**
     * Stays null until loadAd receives a NativeExpressADView, which is why destroy checks it.
     */
    private WeakReference<ViewGroup> containerRef;
    /**
     * The ad view now shown; loadAd destroys and replaces it each time.
     */
    private NativeExpressADView adView;

    public NativeExpressAd(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Recreated on every show(), so only the latest loader is kept.
     */
    private NativeExpressAD nativeExpressAD;

    private void loadNativeAd() {
        nativeExpressAD = new NativeExpressAD(contextRef.get(), new ADSize(ADSize.FULL_WIDTH,
                ADSize.AUTO_HEIGHT), "YOUR_GDT_NATIVE_EXPRESS_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                listener.onAdError(adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Copied into a new ArrayList<Object> so the generic listener can receive the
                // typed views.
                listener.onAdListLoaded(new ArrayList<Object>(list));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // Render failures are reported with the failed ad view, an empty message and
                // code 0.
                listener.onAdViewError(nativeExpressADView, "", 0);
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                listener.onAdClicked();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // A closed ad is reported to the listener as onAdReady.
                listener.onAdReady();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }
        });
        // Set before loadAD so the request uses these video settings; auto-play runs muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        // Asks for exactly one ad.
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void show() {
        // Each call starts a new request; nothing appears until loadAd is given one of the loaded
        // views.
        loadNativeAd();

    }

    @Override
    public void destroy() {
        // The view is destroyed first and then the whole container is cleared, including any other
        // children.
        if (adView != null) {
            adView.destroy();
        }
        // containerRef is null if loadAd never accepted a view, and get() may be null after
        // collection.
        if (containerRef != null && containerRef.get() != null) {
            containerRef.get().removeAllViews();
        }
    }

    /**
     * Every callback is empty; loadAd attaches this only to ads whose pattern type is 2.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {

        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {

        }
    };

    @Override
    public void loadAd(ViewGroup container, Object ad, AdListener adListener) {
        // Any other object type is ignored, leaving the container and the current view untouched.
        if(ad instanceof NativeExpressADView){
            containerRef = new WeakReference<>(container);
            if (adView != null) {
                adView.destroy();
            }
            adView= (NativeExpressADView) ad;
            // Only ads whose bound data reports pattern type 2 get mediaListener.
            if (adView.getBoundData().getAdPatternType() == 2) {
                adView.setMediaListener(mediaListener);
            }
            // render is called before the view is attached; its outcome comes back through
            // onRenderSuccess or onRenderFail.
            adView.render();
            // Existing children are removed so the new ad is the container's only child.
            if(containerRef.get().getChildCount()>0){
                containerRef.get().removeAllViews();
            }
            containerRef.get().addView(adView);
        }
    }
}
