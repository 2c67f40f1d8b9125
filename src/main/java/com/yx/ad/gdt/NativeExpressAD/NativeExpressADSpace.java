/*
 * Loads one native express ad and hands the loaded views to callBack.onAdLoaded. The caller then
 * passes a chosen view back through setADListener, which renders it and makes it the only child of
 * the given container. Calls must follow that order: loadAD first, then setADListener with a view
 * from the list. The current view and its container are kept in fields, and release destroys the
 * view and empties the container.
 */
package com.yx.ad.gdt.NativeExpressAD;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.base.baselib.utils.TTADInterfaceUtil;
import com.base.baselib.utils.ToolsUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.yx.ad_base.ADSpace;
import com.yx.ad_base.CallBack;

import java.lang.ref.WeakReference;
import java.util.List;

public class NativeExpressADSpace extends ADSpace {

    private NativeExpressAD nativeExpressAD;
    /**
     * The view currently placed by setADListener; replacing or releasing it destroys the old one.
     */
    private NativeExpressADView nativeExpressADView;
    private WeakReference<Context> contextWeakReference;
    /**
     * Unset until setADListener runs, which is why release checks it for null.
     */
    private WeakReference<ViewGroup>container;
    public NativeExpressADSpace(Context context){
        contextWeakReference = new WeakReference<>(context);
    }

    @Override
    public void loadAD() {
        refreshAd();
    }

    @Override
    public void release() {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if(container!=null && container.get()!=null){
            container.get().removeAllViews();
        }
    }

    private void refreshAd() {

        // The ad fills the width and takes its height from content.
        this.nativeExpressAD = new NativeExpressAD(contextWeakReference.get(), new ADSize(
                ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "2062290502587724", new NativeExpressAD.NativeExpressADListener() {
            public void onADLoaded(List<NativeExpressADView> adList) {
                // The whole list goes to the caller unchanged; this class does not pick or show a
                // view here.
                callBack.onAdLoaded(adList);
            }

            public void onRenderFail(NativeExpressADView adView) {
                Log.e(TAG, "onRenderFail: " + adView.toString());
                // The failed ad view is passed on with an empty message and code 0.
                callBack.onRenderFail(adView,"",0);
            }

            public void onADExposure(NativeExpressADView adView) {
                Log.e(TAG, "onADExposure: " + adView.toString());

            }

            public void onADClicked(NativeExpressADView adView) {
                callBack.onAdClicked();
                // The request id comes from the clicked view's extra info; a missing value is sent
                // as "null".
                TTADInterfaceUtil.click(ToolsUtils.getMyUserId(), "2062290502587724", "1200395134", ""+adView.getExtraInfo().get("request_id"), "", "", "","3",new TTADInterfaceUtil.CallBack() {
                    @Override
                    public void call(boolean success, String msg_or_data) {
                        callBack.onRewardUpInfo(success,msg_or_data);
                    }
                });

            }

            public void onADClosed(NativeExpressADView adView) {
                callBack.onAdClose();
            }

            public void onADLeftApplication(NativeExpressADView adView) {
            }

            public void onNoAD(AdError e) {

                // No-ad is passed on with the SDK's code and message.
                callBack.onError(e.getErrorCode(),e.getErrorMsg());
            }

            public void onRenderSuccess(NativeExpressADView arg0) {
            }
        });
        // 自动播放策略 0，静音播放
        this.nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        // Requests exactly one ad.
        this.nativeExpressAD.loadAD(1);
    }

    @Override
    public void setADListener(ViewGroup container, Object ad, CallBack adCallBack) {
        // Objects of any other type are ignored, and the stored container is left unchanged.
        if(ad instanceof NativeExpressADView){
            this.container = new WeakReference<>(container);
            // The previous view is destroyed before the new one replaces it.
            if(nativeExpressADView!=null) {
                nativeExpressADView.destroy();
            }
            nativeExpressADView = (NativeExpressADView) ad;
            // 视频类广告才设置媒体监听
            if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                nativeExpressADView.setMediaListener(mediaListener);
            }
            // The view is rendered before it is added to the container.
            nativeExpressADView.render();
            // Removing existing children keeps at most one ad view in the container.
            if(this.container.get().getChildCount()>0){
                this.container.get().removeAllViews();
            }
            this.container.get().addView(nativeExpressADView);
        }
    }

    /**
     * The media listener only logs some events and forwards nothing to callBack.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
         @Override
         public void onVideoInit(NativeExpressADView nativeExpressADView) {
         }

         @Override
         public void onVideoLoading(NativeExpressADView nativeExpressADView) {
             Log.i(TAG, "onVideoLoading");
         }

         @Override
         public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
             Log.i(TAG, "onVideoReady");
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
             Log.i(TAG, "onVideoError");
         }

         @Override
         public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

             Log.i(TAG, "onVideoPageOpen");
         }

         @Override
         public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
             Log.i(TAG, "onVideoPageClose");
         }

         @Override
         public void onVideoCached(NativeExpressADView nativeExpressADView) {
         }
     };

}
