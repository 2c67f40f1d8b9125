/*
 * Sets a pay password through a SetPayPasswordModel and reports the result to a PayPwdView. The
 * request is skipped with no attached view and shows a loading indicator first. Both callbacks
 * hide the indicator before calling onPayPwdError or onPayPwdSuccess.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.PayPwdApi;
import com.yx.talk.contract.PayPwdView;
import com.yx.talk.model.SetPayPasswordModel;

public class SetPayPasswordPresenter extends BasePresenter<PayPwdView> {
    private PayPwdApi payPasswordModel = new SetPayPasswordModel();

    /**
     * userId is final because the success callback passes it back to onPayPwdSuccess. payPwd is
     * final too but is not read there, and code is sent as given.
     */
    public void setPayPwd(final String userId, final String payPwd, String code) {

        if (!isViewAttached()) return;
        view.showLoading();
        payPasswordModel
                .setPayPwd(userId, payPwd, code)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onPayPwdError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        view.hideLoading();
                        view.onPayPwdSuccess(data, userId);
                    }
                });
    }
}
