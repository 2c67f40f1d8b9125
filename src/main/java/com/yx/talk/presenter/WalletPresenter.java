/*
 * Handles withdrawal, pay-password validation and balance lookup through the WithdrawApi model for
 * a WithdrawView. Each method returns when no view is attached and binds its subscription to the
 * view's auto-dispose scope; only withdraw shows and hides the loading indicator. Every request
 * has its own error and success callbacks rather than a shared onError.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.WithdrawApi;
import com.yx.talk.contract.WithdrawView;
import com.yx.talk.model.ReflectModel;

public class WalletPresenter extends BasePresenter<WithdrawView> {
    private WithdrawApi model = new ReflectModel();

    /**
     * amount is passed as a string with no parsing or range check here; its format is left to the
     * model.
     */
    public void withdraw(String userId, String aliUser, String amount, String payType, String name) {
        if (!isViewAttached()) return;
        view.showLoading();
        model.withdraw(userId, aliUser, amount, payType, name).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onWithdrawError(e);

                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        view.hideLoading();
                        view.onWithdrawSuccess(validateEntivity);

                    }
                });

    }

    /**
     * The password given is passed back with the CheckCodeOnly result in onValidatePayPwdSuccess,
     * so the view can use the checked value without storing it.
     */
    public void validatePayPwd(String pwd, String userId) {
        if (!isViewAttached()) return;
        model.validatePayPwd(pwd, userId).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<CheckCodeOnly>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onValidatePayPwdError(e);
                    }

                    @Override
                    protected void onSuccess(CheckCodeOnly checkCodeOnly) {
                        view.onValidatePayPwdSuccess(checkCodeOnly, pwd);
                    }
                });
    }

    /**
     * The balance arrives as a String and is passed on without conversion.
     */
    public void getBalance(String userId) {
        if (!isViewAttached()) return;
        model.getBalance(userId).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onGetBalanceError(e);
                    }

                    @Override
                    protected void onSuccess(String money) {
                        view.onGetBalanceSuccess(money);
                    }
                });
    }

}
