/*
 * Starts the TTAdSdk through TTAdSdkInitHolder and hands out ADSpace objects for splash, banner,
 * reward, full-screen video and native slots. init reads a comma-separated id list and a saved
 * index from SpUtils2, then selectSDK starts the SDK and saves the index. When init fails or is
 * skipped, reSelect counts the index down and calls selectSDK again. This static state is shared
 * by every caller. An ADManager instance wraps one ADSpace: build it with a space and a callback,
 * call loadAd, then release.
 */
package com.yx.admanager;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.utils.SpUtils2;
import com.base.baselib.utils.TTADInterfaceUtil;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yx.ad_base.ADConstant;
import com.yx.ad_base.ADSpace;
import com.yx.ad_base.CallBack;
import com.yx.csj_ad_lib.TTAdSdkInitHolder;
import com.yx.csj_ad_lib.TTNativeExpressAd.TTNativeExpressAdSpace;
import com.yx.csj_ad_lib.TTNativeExpressAd.TTNativeExpressVideoSpace;
import com.yx.csj_ad_lib.banner.BannerAd;
import com.yx.csj_ad_lib.fullVideo.TTFullScreenVideoAdSpace;
import com.yx.csj_ad_lib.rewardvideo.RewardVideoAd;
import com.yx.csj_ad_lib.splash.SplashAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告管理器 根据传入的不同广告空间类返回不同的广告空间类型
 */
public class ADManager {
    /**
     * Comma-separated list read from the "adInit" store under "firmIds"; its entry count sets the
     * highest value INIT_AD_TYPE may take.
     */
    private static String firmIds;
    private ADSpace adSpace;
    /**
     * Set in selectSDK from the SDK's own init state and set to true by the success callback, so
     * it records whether initialisation completed.
     */
    private static boolean isADSDKInit;
    /**
     * Index counted down on each init attempt and saved as "initType" by selectSDK, so the next
     * init call starts from the stored index.
     */
    public static int INIT_AD_TYPE;
    private static String firmId = "";
    private static boolean vivoSDKStatus;
    private static boolean oppoSDKStatus;

    /**
     * 判断当前广告sdk是否初始化已经完成
     */
    public static boolean isADSDKInit() {
        return isADSDKInit;
    }

    /**
     * 动态获取必要权限
     *
     * @param mApplication
     */
    public static void getPermission(Application mApplication) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mApplication);
    }

    /**
     * 初始化广告SDK
     */
    public static void init(Application mApplication) {
        // firmIds is static, so only the first init call reads the store; later calls reuse the
        // cached list.
        if (firmIds == null) {
            firmIds = SpUtils2.getString(mApplication, "adInit", "firmIds");
        }
        String[] strings;
        // Example: firmIds "a,b,c" has three entries, so a missing initType defaults to 2 and a
        // stored negative value is reset to 2. If firmIds is null, split throws, the exception is
        // printed and INIT_AD_TYPE keeps its current value.
        try {
            strings = firmIds.split(",");
            INIT_AD_TYPE = SpUtils2.getInt(mApplication, "adInit", "initType", strings.length - 1);
            if (INIT_AD_TYPE < 0) {
                INIT_AD_TYPE = strings.length - 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectSDK(mApplication);
    }


    private static void selectSDK(Application mApplication) {
        initCSJAD(mApplication, 1);
        // Takes the SDK's own state at this point; success() sets the flag to true again whenever
        // that callback runs.
        isADSDKInit = TTAdSdk.isInitSuccess();
        // Saved after initCSJAD, so the stored index already includes its decrement. Starting at 2
        // with init started, 1 is saved.
        SpUtils2.saveInt(mApplication, "adInit", "initType", INIT_AD_TYPE);

    }

    /**
     * 初始化穿山甲广告sdk
     *
     * @param tag 不为2时，初始化成功后发出一个AD_SDK_INIT_SUCCESS通知
     */
    private static void initCSJAD(Application mApplication, int tag) {
        // Skips init when the app id is rejected or the SDK is already up, and moves to the next
        // index instead, until the indexes run out (every index comes back here, so going round
        // again would never end).
        if (TTADInterfaceUtil.isCanInitSDK(ADConstant.TTAD_AppId)
                && !TTAdSdk.isInitSuccess()) {
            // selectSDK always passes tag 1, so a successful init posts the String
            // "AD_SDK_INIT_SUCCESS" on the default EventBus for its subscribers.
            TTAdSdkInitHolder.init(mApplication, ADConstant.TTAD_AppId, new TTAdSdkInitHolder.Result() {
                @Override
                public void success() {
                    isADSDKInit = true;
                    if (tag != 2) {
                        EventBus.getDefault().post("AD_SDK_INIT_SUCCESS");
                    }

                }

                @Override
                public void err() {
                    // reSelect calls selectSDK, which retries initCSJAD with the next index, while
                    // indexes remain.
                    if (INIT_AD_TYPE > 0) {
                        reSelect(mApplication);
                    }
                }
            });
            // Counted down right after init starts, so if err() then calls reSelect, the next
            // attempt uses a lower index.
            INIT_AD_TYPE = INIT_AD_TYPE - 1;
        } else if (INIT_AD_TYPE > 0) {
            // At index 0 this branch does nothing, so the run of retries stops there.
            reSelect(mApplication);
        }
    }

    /**
     * Steps the index down and calls selectSDK again. Example with three ids: 1 becomes 0 and is
     * tried; 0 becomes -1 and wraps to 2. If firmIds is null, split throws and the index becomes
     * 0.
     */
    private static void reSelect(Application mApplication) {
        INIT_AD_TYPE = INIT_AD_TYPE - 1;
        if (INIT_AD_TYPE < 0) {
            try {
                String[] strings = firmIds.split(",");
                INIT_AD_TYPE = strings.length - 1;
            } catch (Exception e) {
                INIT_AD_TYPE = 0;
            }
        }
        selectSDK(mApplication);
    }

    public ADSpace getAdSpace() {
        return adSpace;
    }


    /**
     * Gives the builder's callback to the space, replacing any callback already on it. With no
     * space, a set callback gets onError(0, ...) at once and getAdSpace returns null.
     */
    private ADManager(ADManagerBuilder builder) {
        adSpace = builder.adSpace;
        if (adSpace != null) {
            adSpace.callBack = builder.callBack;
        } else if (builder.callBack != null) {
            builder.callBack.onError(0, "adSpace is null");
        }
    }

    /**
     * 加载广告入口
     */
    public void loadAd() {
        // Loading is skipped when the space has no callback, so call setCallBack on the builder,
        // or set callBack on the space, before loadAd.
        if (adSpace != null && adSpace.callBack != null) {
            adSpace.loadAD();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (adSpace != null) {
            adSpace.release();
        }
    }

    /**
     * 返回空广告，避免空指针
     */
    public static ADSpace getAD() {
        // Anonymous space whose loadAD and release do nothing, for callers that need a non-null
        // ADSpace.
        return new ADSpace() {
            @Override
            public void loadAD() {
            }

            @Override
            public void release() {
            }
        };
    }


    /**
     * Both fields start null. build() with neither set gives a manager with no space and reports
     * no error, because there is no callback to report to.
     */
    public static class ADManagerBuilder {

        private ADSpace adSpace;
        private CallBack callBack;

        public ADManagerBuilder setAdSpace(ADSpace adSpace) {
            this.adSpace = adSpace;
            return this;
        }

        public ADManagerBuilder setCallBack(CallBack callBack) {
            this.callBack = callBack;
            return this;
        }


        public ADManager build() {
            return new ADManager(this);
        }

    }

    /**
     * 获取开屏广告类型空间
     *
     * @param container 外部传入container
     */
    public static ADSpace getSplash(Activity context, ViewGroup container, boolean... args) {
        // When the SDK has finished init and the first vararg is true, firmId is ignored. Every
        // path here returns a SplashAdapter; only the log message differs.
        if (TTAdSdk.isInitSuccess() && args != null && args.length > 0 && args[0]) {
            Log.e(ADConstant.TAG, "getSplash: 穿山甲");
            return new SplashAdapter(context, container);
        }
        switch (firmId) {
            case ADConstant.TTAD_AppId:
                Log.e(ADConstant.TAG, "getSplash: 穿山甲");
                return new SplashAdapter(context, container);
            default:
                Log.e(ADConstant.TAG, "getSplash: 默认穿山甲");
                return new SplashAdapter(context, container);
        }
    }

    /**
     * 获取标准模板的banner广告类型空间
     */
    public static ADSpace getBanner(Activity context, ViewGroup containerParent, boolean... args) {
        if (TTAdSdk.isInitSuccess() && args != null && args.length > 0 && args[0]) {
            return new BannerAd(context, containerParent);
        }
        switch (firmId) {
            case ADConstant.TTAD_AppId:
                return new BannerAd(context, containerParent);
            default:
                return new BannerAd(context, containerParent);
        }
    }

    /**
     * 标准模板激励视频广告类型空间
     */

    public static ADSpace getReward(Activity context, ViewGroup containerParent, boolean... args) {
        // No init or flag check: both branches return a RewardVideoAd for the activity, whatever
        // firmId and args hold.
        switch (firmId) {
            case ADConstant.TTAD_AppId:
                return new RewardVideoAd(context);
            default:
                return new RewardVideoAd(context);
        }
    }


    /**
     * 标准模板插屏广告类型空间
     */

    public static ADSpace getFullVideo(Activity context, ViewGroup containerParent, boolean... args) {
        // Only this getter can return null. Without the flag, and with firmId other than
        // TTAD_AppId, the default branch returns null, and an ADManager built with that space
        // reports onError(0, "adSpace is null").
        if (TTAdSdk.isInitSuccess() && args != null && args.length > 0 && args[0]) {
            return new TTFullScreenVideoAdSpace(context);
        }
        switch (firmId) {
            case ADConstant.TTAD_AppId:
                Log.e(ADConstant.TAG, "getFullVideo: ttad");
                return new TTFullScreenVideoAdSpace(context);
            default:
                Log.e(ADConstant.TAG, "getFullVideo: default");
                return null;

        }

    }

    /**
     * 标准模板原生广告类型空间
     */

    public static ADSpace getNativeExpress(Activity context, boolean... args) {
        if (TTAdSdk.isInitSuccess() && args != null && args.length > 0 && args[0]) {
            Log.e(ADConstant.TAG, "getNativeExpress: csj 1");
            return new TTNativeExpressAdSpace(context);
        }
        // Every branch, the default included, returns a new TTNativeExpressAdSpace, so the result
        // does not depend on firmId.
        switch (firmId) {
            case ADConstant.TTAD_AppId:
                return new TTNativeExpressAdSpace(context);
            default:
                TTNativeExpressAdSpace ttNativeExpressAdSpace = null;
                if (ttNativeExpressAdSpace == null) {
                    Log.e(ADConstant.TAG, "getNativeExpress: csj2");
                    return new TTNativeExpressAdSpace(context);
                }
                return ttNativeExpressAdSpace;

        }

    }


    /**
     * 标准模板原生广告_模板广告
     */

    public static ADSpace getNativeExpressVideo(Activity context, View parentAnchor, boolean... args) {
        // The flag path and both switch branches all return a TTNativeExpressVideoSpace anchored
        // to parentAnchor.
        if (TTAdSdk.isInitSuccess() && args != null && args.length > 0 && args[0]) {
            return new TTNativeExpressVideoSpace(context,parentAnchor);
        }
        switch (firmId) {
            case ADConstant.TTAD_AppId:
                return new TTNativeExpressVideoSpace(context,parentAnchor);
            default:
                return new TTNativeExpressVideoSpace(context,parentAnchor);
        }
    }

    private static void setTTADConstantTest() {
    }
}
