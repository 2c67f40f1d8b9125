/*
 * Runs the two Alipay SDK calls, account authorization and payment, off the main thread and turns
 * their raw result maps into listener callbacks. Each method wraps the blocking SDK call in an
 * RxJava Observable that subscribes on the io scheduler and delivers on the Android main thread.
 * Because of that, the listener and the toasts run on the UI thread. Success is decided from
 * status fields in the result map. A non-success status only shows a toast, and the listener's
 * onFail is reached only when the observable itself errors, for example when the SDK call throws.
 */
package com.yx.talk.util.ali;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.base.baselib.utils.AuthResult;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.yx.talk.alipay.PayResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AliUtils {

    public static void startAuthZfb(final Activity context, final String zfbSign, final OnAliAuthListener onAliAuthListener) {
        // An empty or null sign string returns at once, with no toast and no listener call, so the
        // caller gets nothing back.
        if (TextUtils.isEmpty(zfbSign)) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        // The task is built inside subscribe, so the blocking authV2 call runs on
                        // the io thread chosen below, not on the caller's thread.
                        AuthTask authTask = new AuthTask(context);
                        // 调用授权接口，获取授权结果
                        Map<String, String> result = authTask.authV2(zfbSign, true);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    // The Disposable is not stored, so once the request starts neither this class
                    // nor the caller can cancel it.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> map) {
                        // Success needs both checks below. For example, status "9000" with result
                        // code "200" passes the auth code to the listener, while status "9000"
                        // with any other code falls through to the cancel toast.
                        AuthResult authResult = new AuthResult(map, true);
                        String resultStatus = authResult.getResultStatus();

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            if (onAliAuthListener != null) {
                                onAliAuthListener.onAuth(authResult.getAuthCode());
                            }
                        } else {
                            // A failed or declined authorization ends here with only a toast;
                            // onAliAuthListener is not notified.
                            ToastUtils.show("授权取消");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when authV2 throws inside subscribe. The listener gets the
                        // exception message, which Throwable allows to be null.
                        if (onAliAuthListener != null) {
                            onAliAuthListener.onFail(e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Unlike startAuthZfb, there is no empty-sign check here, so the sign string is passed
     * straight to payV2.
     */
    public static void startAliPay(final Activity context, final String zfbSign, final  OnAliPayListener onAliPayListener) {
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                PayTask alipay = new PayTask(context);
                emitter.onNext(alipay.payV2(zfbSign, true));
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> map) {
                        // For status "9000", the result string is parsed with Gson into
                        // AliPayResultBean, and the order id is read from its
                        // alipay_fund_trans_app_pay_response object. Any other status shows a
                        // short toast on the given activity and does not call the listener.
                        PayResult payResult = new PayResult(map);
                        String result = payResult.getResult();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            AliPayResultBean aliPayResultBean = new Gson().fromJson(result, AliPayResultBean.class);

                            if (onAliPayListener != null) {
                                onAliPayListener.onPay(aliPayResultBean.getAlipay_fund_trans_app_pay_response().getOrder_id());
                            }
                        } else {
                            Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onAliPayListener != null) {
                            onAliPayListener.onFail(e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callbacks for startAuthZfb: onAuth receives the auth code after a "9000"/"200" result, and
     * onFail receives the error message when the observable errors.
     */
    public interface OnAliAuthListener {
        void onAuth(String authCode);
        void onFail(String value);
    }

    /**
     * Callbacks for startAliPay: onPay receives the order id from the parsed payment result, and
     * onFail receives the error message when the observable errors.
     */
    public interface OnAliPayListener {
        void onPay(String value);
        void onFail(String value);
    }
}
