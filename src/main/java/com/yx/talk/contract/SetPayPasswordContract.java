/*
 * Setting a payment password: the Presenter takes a user id, the new password and a third String,
 * and the View gets onPayPwdSuccess or onPayPwdError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface SetPayPasswordContract {
    interface Model {
        Observable<ValidateEntivity> setPayPwd(String userId, String payPwd, String pwd);
    }

    interface View extends IBaseView {
        /**
         * payPwd is handed back next to the result, which is typed only as ValidateEntivity.
         */
        void onPayPwdSuccess(ValidateEntivity validateEntivity, String payPwd);

        void onPayPwdError(ApiException e);

        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }

    interface Presenter {
        void setPayPwd(String userId, String payPwd,  String msg);
    }
}
