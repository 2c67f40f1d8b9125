/*
 * Runs an identity-card check through the WAuthService SDK and sends auth data to the app's own
 * server through YunxinService. verifyIdCard builds the request with a freshly generated serial
 * number. On success it returns that number with the SDK's card data and, for method 1, password
 * data. uploadAuthInfo2 posts such values on an IO thread, shows the server's message on the main
 * thread, and stops delivering results once the activity is destroyed. The two methods share no
 * state, and any ordering between them is left to the caller.
 */
package com.yx.talk.util.auth;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.support.v7.app.AppCompatActivity;

import cn.wh.auth.OnCallBack;
import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.PermissionUtils;

import com.base.baselib.utils.ToastUtils2;

public class IdAuthHelper {

    /**
     * 回调
     */
    public interface IdCardAuthCallback {
        /**
         * 验证结果回调
         *
         * @param originBizSerialNo 原始业务流水号
         * @param idAuthData        透传信息
         * @param certPwd           证书密码
         */
        void onResult2(String originBizSerialNo, String idAuthData, String certPwd);
    }

    /**
     * 身份证验证
     *
     * @param act        上下文
     * @param authMethod 验证方式，为1时返回证书密码数据
     * @param callback   结果回调
     */
    public static void verifyIdCard(Activity act, int authMethod, IdCardAuthCallback callback) {
        // 生成原始请求流水号
        String originBizSerialNo = StringUtils.generateOrderNo();
        // The serial number is kept in a local so the success branch can return the same value
        // that was sent in the request.
        WParams params = new WParams("YOUR_ORG_ID", "YOUR_APP_ID", originBizSerialNo, authMethod);

        WAuthService wAuthService = new WAuthService(act, params);
        wAuthService.getAuthResult(new OnCallBack() {
            @Override
            public void onResult(Result result) {
                if ("C0412002".equals(result.getResultCode())) { //相机权限缺失
                    PermissionUtils.requestCameraPermission(act);
                } else if ("C0000000".equals(result.getResultCode())) {//成功
                    // With a null callback a successful result is dropped silently, while the
                    // other two branches still act.
                    if (callback != null) {
                        String idAuthData = result.getResultData().getIdCardAuthData();
                        // Starts as an empty string rather than null, so the callback always
                        // receives a non-null password argument when authMethod is not 1.
                        String certPwd = "";
                        if (authMethod == 1) {
                            certPwd = result.getResultData().getCertPwdData();
                        }
                        callback.onResult2(originBizSerialNo, idAuthData, certPwd);
                    }
                } else {
                    // Any result code other than the two handled ones only shows the SDK's
                    // description text, and the callback is not called.
                    ToastUtils2.show(result.getResultDesc());
                }
            }
        });
    }

    /**
     * 回调（此回调在页面销毁后不会被调用）
     */
    public interface UploadCallback {
        void onUploaded();
    }

    /**
     * 上传认证信息到自己的服务器
     *
     * @param act 上下文
     */
    public static void uploadAuthInfo2(Activity act, String bizSeq, String idCardAuthData, String certPwdData, int isagain, UploadCallback callback) {
        // act must be an AppCompatActivity because its lifecycle is read through a cast; any other
        // Activity throws ClassCastException here.
        YunxinService.getInstance().uploadAuthInfo(bizSeq, idCardAuthData, certPwdData, isagain)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((AppCompatActivity) act).getLifecycle(),
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // On an API error only the display message is shown and callback is never
                        // invoked, so failure cannot be detected through UploadCallback.
                        ToastUtils2.show(e.getDisplayMessage());

                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());
                        if (callback != null) {
                            callback.onUploaded();
                        }
                    }
                });
    }

}
