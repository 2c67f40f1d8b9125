/*
 * Base RxJava Observer that turns any stream error into an ApiException with a numeric code and
 * display message for subclasses. onNext hands each value to onSuccess. onError first picks one
 * exception from the cause chain, sorts it by type, then builds the ApiException and passes it to
 * onApiError before printing its stack trace. Server result code 1000 also shows a relogin toast
 * on the top activity. Subscription and completion are ignored, so subclasses never receive the
 * Disposable.
 */
package com.base.baselib.api.observer;

import android.app.Activity;
import android.net.ParseException;
import android.widget.Toast;

import com.base.baselib.entry.SwitchNetworkEvent;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.http.exceptions.ResultException;
import com.base.baselib.utils.ActivityUtils;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ErrorObserver<T> implements Observer<T> {
    protected ErrorObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T t);

    /*
     * 输出错误信息
     */
    private void showError(Throwable e, int errorCode, String msg) {
        // The subclass hook runs before the stack trace is printed, and the ApiException it gets
        // already has its display message set.
        ApiException apiException = new ApiException(e, errorCode);
        apiException.setDisplayMessage(msg);
        onApiError(apiException);
        apiException.printStackTrace();
    }

    protected abstract void onApiError(ApiException e);

    // 返回异常链中最内层异常的直接包装者，没有cause时返回自身
    private Throwable findRootCause(Throwable e) {
        // Example: for A caused by B caused by C, the loop ends with e at C and temp at B, so B is
        // returned. For A caused only by B, A is returned, and onError then tests A's type rather
        // than B's.
        Throwable temp = e;
        while (e.getCause() != null) {
            temp = e;
            e = e.getCause();
        }
        return temp;
    }

    private void showReloginToast(ResultException resultException) {
        // Only server code 1000 triggers the toast. The catch keeps a failure to find the activity
        // or show the toast from escaping onError.
        if (resultException.getErrCode() == 1000) {
            try {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    Toast.makeText(topActivity, "请重新登录", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Codes: the HTTP status for HTTP errors, the server code for result errors, 1001 for
        // parse errors, 1003 for connect errors and 1002 for anything else. HTTP, connect and
        // unknown errors also hand a SwitchNetworkEvent to EventBus.getDefault().post; result and parse errors
        // do not.
        Throwable rootCause = findRootCause(e);
        // The type checks run on the exception picked by findRootCause, not on the e passed in,
        // and only the first matching branch runs.
        if (rootCause instanceof HttpException) {
            //http错误
            showError(rootCause, ((HttpException) rootCause).code(), "服务器开小差");
            SwitchNetworkEvent switchNetworkEvent = new SwitchNetworkEvent();
            EventBus.getDefault().post(switchNetworkEvent);
        } else if (rootCause instanceof ResultException) {
            //服务器返回的错误
            ResultException resultException = (ResultException) rootCause;
            showError(rootCause, resultException.getErrCode(), resultException.getMessage());
            // The relogin toast comes after onApiError has already handled this error.
            showReloginToast(resultException);
        } else if (rootCause instanceof JsonParseException
                || rootCause instanceof JSONException
                || rootCause instanceof ParseException) {
            //解析异常
            showError(rootCause, 1001, "请求数据解析出错，请重试");
        } else if (rootCause instanceof ConnectException) {
            //连接网络错误
            showError(rootCause, 1003, rootCause.getMessage());
            SwitchNetworkEvent switchNetworkEvent = new SwitchNetworkEvent();
            EventBus.getDefault().post(switchNetworkEvent);
        } else {
            //未知错误
            showError(rootCause, 1002, rootCause.getMessage());
            SwitchNetworkEvent switchNetworkEvent = new SwitchNetworkEvent();
            EventBus.getDefault().post(switchNetworkEvent);
        }
    }
}
