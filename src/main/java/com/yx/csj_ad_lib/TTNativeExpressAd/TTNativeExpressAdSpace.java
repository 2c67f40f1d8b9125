/*
 * Loads one native express ad for a fixed code id, at the screen width minus 45 dp, and passes the
 * loaded ads to the inherited callBack. Loading is skipped whenever TTADInterfaceUtil.canShow
 * returns false. setADListener takes one of those ads and a container: it records the ad, attaches
 * dislike and interaction listeners that report to TTADInterfaceUtil, and renders it, and a
 * successful render puts the ad's view into the container. mTTAd holds the latest bound ad and
 * mBoundAds every bound ad, and release destroys both.
 */
package com.yx.csj_ad_lib.TTNativeExpressAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.TTADInterfaceUtil;
import com.base.baselib.utils.ToolsUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yx.ad_base.ADSpace;
import com.yx.ad_base.CallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAdSpace extends ADSpace {
    /**
     * Held weakly, so this object does not keep the context alive; get() returns null once it is
     * collected, and that null is then passed to the screen-width lookup and the dislike dialog.
     */
    private WeakReference<Context> contextWeakReference;
    private TTAdNative mTTAdNative;
    /**
     * The latest ad passed to setADListener; each call overwrites it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Every distinct ad bound so far, kept so release can destroy them all; the contains check
     * keeps an ad that is bound twice from being listed twice.
     */
    private final List<TTNativeExpressAd> mBoundAds = new ArrayList<>();
    public TTNativeExpressAdSpace(Context context) {
        contextWeakReference = new WeakReference<>(context);
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    public void loadAD() {
        loadListAd();
    }

    @Override
    public void release() {
        // Every ad bound in setADListener is destroyed. Before any is bound, mTTAd is null and
        // nothing happens.
        for (TTNativeExpressAd boundAd : mBoundAds) {
            // The current ad is skipped here because the null-checked call below destroys it, so
            // it is destroyed once, not twice.
            if (boundAd != mTTAd) {
                boundAd.destroy();
            }
        }
        mBoundAds.clear();
        if(mTTAd!=null){
            mTTAd.destroy();
        }
    }

    private void loadListAd() {
        if(!TTADInterfaceUtil.canShow("949360103",false)){
            return;
        }
        // The width is in dp: for a 360 dp wide screen, 315 dp is requested.
        int width = DensityUtils2.pxToDpSystem(DensityUtils2.getScreenWidth(contextWeakReference.get()))-45;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("949360103")
                .setExpressViewAcceptedSize(width,0)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // callBack is the field inherited from ADSpace; the SDK's code and message go to
                // it unchanged.
                callBack.onError(i,s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result is dropped without calling callBack at all, so neither
                // onAdLoaded nor onError is called for it.
                if(list==null||list.isEmpty()){
                    return;
                }
                // The SDK ad objects are copied into a List<Object> so they can be handed to
                // onAdLoaded as plain objects.
                List<Object> data = new ArrayList<>();
                data.addAll(list);
                callBack.onAdLoaded(data);
            }
        });
    }

    @Override
    public void setADListener(final ViewGroup viewGroup,Object object,CallBack callBack) {
        // Any exception while binding is printed and swallowed, for example a ClassCastException
        // when the context is not an Activity. By then the ad may already be recorded but left
        // unrendered.
        try{
            // Objects that are not express ads are ignored without any error.
            if (object instanceof TTNativeExpressAd) {
                final TTNativeExpressAd ad = (TTNativeExpressAd) object;
                mTTAd = ad;
                if (!mBoundAds.contains(ad)) {
                    mBoundAds.add(ad);
                }
                ad.getDislikeDialog((Activity) contextWeakReference.get())
                        .setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // callBack here is the parameter given to setADListener, not the field;
                        // removal is skipped when the parameter is null. Appending "" to a missing
                        // request_id yields the text "null".
                        TTADInterfaceUtil.adUnlike(ToolsUtils.getMyUserId(),"949360103",
                                "5261368",value,ad.getMediaExtraInfo().get("request_id")+"","","","");
                        if(callBack!=null){
                            callBack.removeAd(ad);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onShow() {
                    }
                });
                //设置广告交互监听回调
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        TTADInterfaceUtil.click(ToolsUtils.getMyUserId()+"","949360103",
                                "5261368",ad.getMediaExtraInfo().get("request_id")+"",
                                "","","","3",new TTADInterfaceUtil.CallBack(){
                                    @Override
                                    public void call(boolean isUp, String infomation) {
                                        // This uses the field callBack of the space, not the
                                        // setADListener parameter, so click results reach the
                                        // callback the space was set up with.
                                        TTNativeExpressAdSpace.this.callBack.onRewardUpInfo(isUp,infomation);
                                    }
                                });
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                        TTADInterfaceUtil.adShow(ToolsUtils.getMyUserId(),"949360103",
                                "5261368",ad.getMediaExtraInfo().get("request_id")+"",
                                "","","","3");
                    }
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp
                        if(viewGroup!=null){
                            View data = ad.getExpressAdView();
                            if (data != null) {
                                // The container is emptied first. If the ad's view already has a
                                // parent, it is not added, and the container stays empty.
                                viewGroup.removeAllViews();
                                if(data.getParent()==null){
                                    viewGroup.addView(data);
                                }
                            }
                        }
                    }
                });
                // The listeners are attached before render, so its success or failure reaches
                // them.
                ad.render();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
