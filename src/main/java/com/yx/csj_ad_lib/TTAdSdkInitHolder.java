/*
 * Starts the ad SDK with a fixed configuration taken from the given app id, and reports the
 * outcome to an optional Result. The SDK's success and fail callbacks each log, then forward to
 * Result only when it is non-null.
 */
package com.yx.csj_ad_lib;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdSdkInitHolder {
    public static void init(final Context context, final String appId, final Result result){

        TTAdConfig ttAdConfig = new TTAdConfig.Builder().appId(appId)
                .useTextureView(true)
                .appName("云信")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType()
                .supportMultiProcess(true)
                .asyncInit(true)
                .build();
        // The outcome is known only when the SDK invokes this callback, not when init returns, so
        // callers must wait for Result.
        TTAdSdk.init(context,ttAdConfig, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.e("TTAdSdk初始化","成功");
                if(result!=null){
                    result.success();
                }
            }

            @Override
            public void fail(int i, String s) {
                // The failure code and message go only to the log; Result.err receives neither.
                Log.e("TTAdSdk初始化","失败: code:"+i+"  msg:"+s);
                if(result!=null){
                    result.err();
                }
            }
        });

    }

    public interface Result{
        void success();
        void err();
    }
}
