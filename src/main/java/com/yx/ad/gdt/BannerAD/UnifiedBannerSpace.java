/*
 * Shows a banner from the com.qq.e SDK in the held container. Each loadAD destroys any previous
 * banner, creates a new UnifiedBannerView with a listener, adds it to the container at full screen
 * width and a 6.4:1 aspect, then starts loading. No-ad, close and click events go to callBack, and
 * clicks are also reported through TTADInterfaceUtil with the banner's request id.
 */
package com.yx.ad.gdt.BannerAD;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.base.baselib.utils.TTADInterfaceUtil;
import com.base.baselib.utils.ToolsUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yx.ad_base.ADSpace;

import java.lang.ref.WeakReference;

public class UnifiedBannerSpace extends ADSpace {
    private WeakReference<Activity> contextWeakReference;
    private WeakReference<ViewGroup> bannerContainer;
    /**
     * The current banner; initAd replaces it and release destroys it.
     */
    private UnifiedBannerView bv;

    public UnifiedBannerSpace(Activity context,ViewGroup bannerContainer){
        contextWeakReference = new WeakReference<>(context);
        this.bannerContainer = new WeakReference<>(bannerContainer);
    }

    @Override
    public void loadAD() {
        initAd();
    }

    @Override
    public void release() {
        if(bv!=null){
            bv.destroy();
        }
    }

    private void initAd(){
        // Removing and destroying the old banner is guarded so a failure is printed and the new
        // banner is still created.
        try{
            if(bv!=null){
                bannerContainer.get().removeView(bv);
                bv.destroy();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        this.bv = new UnifiedBannerView(contextWeakReference.get(),"7043303029685979" , new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                callBack.onError(adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {
                callBack.onAdClose();
            }

            @Override
            public void onADClicked() {
                callBack.onAdClicked();
                // The request id is read from the banner's extra info at click time; string
                // concatenation turns a missing value into "null".
                TTADInterfaceUtil.click(ToolsUtils.getMyUserId(), "7043303029685979", "1200395134", ""+bv.getExtraInfo().get("request_id"), "", "", "", "6", new TTADInterfaceUtil.CallBack() {
                    @Override
                    public void call(boolean success, String msg_or_data) {
                        callBack.onRewardUpInfo(success,msg_or_data);
                    }
                });
            }

            @Override
            public void onADLeftApplication() {

            }
        });
        // The banner is added to the container before loading starts; a failure in either step is
        // printed and no callback is sent.
        try {
            bannerContainer.get().addView(bv, getUnifiedBannerLayoutParams());
            bv.loadAD();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();

        contextWeakReference.get().getWindowManager().getDefaultDisplay().getSize(screenSize);

        // Height is screen width divided by 6.4 and rounded, for example 1080 wide gives 168.75,
        // rounded to 169.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));

    }
}
