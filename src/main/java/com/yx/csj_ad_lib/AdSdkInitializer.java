/*
 * Configures and starts the ad SDK, then reports the start result to a callback that may be null.
 * initAdSdk builds the config and passes it to init, then calls start. The start callback calls
 * success or onFail on the caller's callback. The config tells the SDK not to use location, the
 * installed-app list or phone state.
 */
package com.yx.csj_ad_lib;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

//穿山甲sdk初始化
public class AdSdkInitializer {

    public static void initAdSdk(Context context, String apkId, final AdSdkInitCallback callback) {
        // The apkId argument becomes the SDK app id. The app name, title bar theme, notification
        // permission, debug flag and multi-process support are fixed here.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(apkId)
                .appName("示例应用")
                .titleBarTheme(1)
                //是否允许sdk展示通知栏提示
                .allowShowNotify(true)
                .debug(false)
                //允许直接下载的网络状态集合
                .directDownloadNetworkType()
                //支持多进程
                .supportMultiProcess(true)
                //不允许sdk获取应用列表、位置和设备状态
                .customController(new TTCustomController() {


                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return  false;
                    }


                })
                .build());
        // start runs directly after init. Its success or fail callback alone decides which method
        // of the caller's callback runs.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                if (callback != null) {
                    callback.success();
                }
            }

            @Override
            public void fail(int i, String s) {
                String msg = "失败: " + "code:" + i + "  msg:" + s;
                if (callback != null) {
                    // The failure code and message are only put into a local string. onFail gets
                    // neither of them.
                    callback.onFail();
                }
            }
        });
    }

    public interface AdSdkInitCallback {
        void success();

        void onFail();
    }

}
