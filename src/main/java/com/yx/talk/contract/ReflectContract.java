package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface ReflectContract {
    interface Model {
        /**
         * bankId and bank_num are separate arguments, and payPwd is sent again with the
         * withdrawal.
         */
        Observable<ValidateEntivity> withdraw(String userId, String bankId, String payPwd, String remark, String bank_num);

        /**
         * The balance is delivered as a plain String.
         */
        Observable<String> getBalance(String userId);

        Observable<CheckCodeOnly> validatePayPwd(String userId, String payPwd);
    }

    interface View extends IBaseView {
        void onGetBalanceSuccess(String out);
        void onGetBalanceError(ApiException e);

        /**
         * The checked payPwd comes back with the result, and withdraw takes payPwd again.
         */
        void onValidatePayPwdSuccess(CheckCodeOnly out, String payPwd);
        void onValidatePayPwdError(ApiException e);

        void onWithdrawSuccess(ValidateEntivity out);
        void onWithdrawError(ApiException e);
    }

    interface Presenter {
        void withdraw(String userId, String bankId, String payPwd, String remark, String bank_num);

        void getBalance(String userId);

        void validatePayPwd(String userId, String payPwd);
    }
}
