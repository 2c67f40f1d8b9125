/*
 * Declares three calls for a withdrawal: reading the balance as a raw String, checking a pay
 * password into CheckCodeOnly, and submitting a withdrawal to aliUser with amount, payType and
 * name. Each call has a success and an error callback on the view.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface ReflectContract {
    interface Model {
        /**
         * No pay password is sent with the withdrawal; validatePayPwd checks it separately.
         */
        Observable<ValidateEntivity> withdraw(String userId, String aliUser, String amount, String payType, String name);

        /**
         * The balance is not parsed, and amount in withdraw is a String too.
         */
        Observable<String> getBalance(String userId);

        Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId);
    }

    interface View extends IBaseView {
        void onGetBalanceSuccess(String out);
        void onGetBalanceError(ApiException e);

        /**
         * The checked payPwd comes back with the result.
         */
        void onValidatePayPwdSuccess(CheckCodeOnly out, String payPwd);
        void onValidatePayPwdError(ApiException e);

        void onWithdrawSuccess(ValidateEntivity out);
        void onWithdrawError(ApiException e);
    }

    interface Presenter {
        /**
         * These three methods take the same parameters in the same order as the model, so the
         * values can pass through unchanged.
         */
        void withdraw(String userId, String aliUser, String amount, String payType, String name);

        void getBalance(String userId);

        void validatePayPwd(String pwd, String userId);
    }
}
