/*
 * Stand-in for the cn.wh.auth identity verification service (host SDK, not available here). There
 * is no identity service here, so every request is answered "not verified" on the main thread.
 */
package cn.wh.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

public class WAuthService {
    public static final String CODE_NOT_VERIFIED = "C0000001";

    public WAuthService(Activity activity, WParams params) {
    }

    public void getAuthResult(final OnCallBack callBack) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onResult(new Result(CODE_NOT_VERIFIED, "not verified",
                        new Result.ResultData("", "")));
            }
        });
    }
}
