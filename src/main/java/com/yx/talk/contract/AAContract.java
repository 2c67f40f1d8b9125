/*
 * Covers paying into an AA transaction and reading its details. The Presenter takes the inputs
 * through void methods, the Model returns each server reply as an RxJava Observable, and the View
 * declares success, error and loading callbacks for the outcomes.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.AATransDetailBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface AAContract {
    interface Presenter {
        /**
         * destId is sent as its decimal string. amount and destId are handed back to
         * onAaTransPaySuccess.
         */
        void aaTransPay(String amount, long destId, String payPwd, String transId, String userId);

        void aaTransDetail(String transId, String userId);
    }

    interface Model {
        /**
         * destId is a String here, while the Presenter takes it as a long.
         */
        Observable<ValidateEntivity> aaTransPay(String amount, String destId, String payPwd,String transId, String userId);

        Observable<AATransDetailBean> aaTransDetail(String transId, String userId);
    }

    interface View extends IBaseView {
        void onAaTransPaySuccess(ValidateEntivity entivity, String remark, long amount);

        void onAaTransPayError(ApiException e);

        void onAaTransDetailSuccess(AATransDetailBean entivity);

        void onAaTransDetailError(ApiException e);

        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
