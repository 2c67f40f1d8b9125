/*
 * Runs the Alipay SDK's blocking payment and authorization calls on an IO thread and reports the
 * outcome on the main thread. pay and auth each wrap one SDK call in an Observable that emits the
 * SDK's result map once, then parse it into a PayResult or AuthResult. A status of 9000, plus a
 * result code of 200 for auth, counts as success and goes to the callback. Any other status only
 * shows a toast. An exception thrown by the SDK call goes to onFailure with its message. Neither
 * method keeps its Disposable, so a caller cannot cancel a started request.
 */
package com.yx.talk.util.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.base.baselib.utils.AuthResult;

import com.yx.talk.alipay.PayResult;

import com.base.baselib.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Alipay helper used for both pay flow and auth flow
 */
public class AlipayHelper {

    /**
     * Callback used for payment process.
     */
    public interface PayCallback {
        /**
         * out_tradeno is the out_trade_no field read from the synchronous result JSON.
         */
        void onSuccess(String out_tradeno);

        /**
         * Receives the message of an exception thrown by the SDK call, which may be null, not an
         * Alipay status; it is not called when the status merely differs from 9000.
         */
        void onFailure(String code);
    }

    /**
     * Callback used for auth process.
     */
    public interface AuthCallback {
        /**
         * auth_code comes from AuthResult.getAuthCode, and only after both the status and the
         * result code checks pass.
         */
        void onSuccess(String auth_code);

        /**
         * Like PayCallback.onFailure, it receives only an exception message from onError.
         */
        void onFailure(String code);
    }

    /**
     * alipay payment flow
     *
     * @param orderInfo 支付信息
     * @param callback  结果在主线程回调
     */
    public static void pay(Activity activity, String orderInfo, PayCallback callback) {

        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> payEmitter) throws Exception {
                // payV2 blocks until the payment flow finishes, which is why the work is
                // subscribed on Schedulers.io.
                PayTask aliPay = new PayTask(activity);
                Map<String, String> result = aliPay.payV2(orderInfo, true);
                payEmitter.onNext(result);
                payEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> stringStringMap) {
                        PayResult payResult = new PayResult(stringStringMap);
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            try {
                                // A null callback skips the JSON parsing entirely, so a successful
                                // payment with no listener has no effect.
                                if (callback != null) {
                                    final JSONObject jsonObject = new JSONObject(resultInfo);
                                    // The result info must be a JSON object whose
                                    // alipay_trade_app_pay_response member carries out_trade_no. A
                                    // malformed string is caught below and only logged, so the
                                    // callback is not called.
                                    final JSONObject jsonRes = jsonObject.optJSONObject("alipay_trade_app_pay_response");
                                    String out_tradeno = jsonRes.optString("out_trade_no");

                                    callback.onSuccess(out_tradeno);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(activity, "支付未成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only when the SDK call throws; e.getMessage() may be null.
                        if (callback != null) {
                            callback.onFailure(e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * alipay auth flow
     *
     * @param authInfo 授权信息
     */
    public static void auth(Activity activity, String authInfo, AuthCallback callback) {
        // An empty or null authInfo returns at once, and neither callback method is called.
        if (TextUtils.isEmpty(authInfo)) {
            return;
        }

        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> payEmitter) throws Exception {
                AuthTask aliAuth = new AuthTask(activity);
                // authV2 blocks just as payV2 does, so it also runs on the IO scheduler.
                Map<String, String> result = aliAuth.authV2(authInfo, true);
                payEmitter.onNext(result);
                payEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> stringStringMap) {
                        AuthResult authResult = new AuthResult(stringStringMap, true);
                        String resultStatus = authResult.getResultStatus();

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            // With a null callback a successful authorization is discarded without
                            // any message.
                            if (callback != null) {
                                callback.onSuccess(authResult.getAuthCode());
                            }
                        } else {
                            // 其他状态值则为授权失败
                            ToastUtils2.show("授权取消");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onFailure(e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
