package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.PaymentApi;
import com.yx.talk.contract.PaymentView;
import com.yx.talk.model.PayModel;

public class PayPresenter extends BasePresenter<PaymentView> {
    private PaymentApi payModel = new PayModel();

    /**
     * Fetches the balance as a string, unparsed, and reports it on its own callbacks; no loading
     * indicator is shown for this read.
     */
    public void getBalance(String userId) {
        if (!isViewAttached()) return;
        payModel
                .getBalance(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onGetBalanceError(ex);
                    }

                    @Override
                    protected void onSuccess(String balance) {
                        view.onGetBalanceSuccess(balance);
                    }
                });
    }

    /**
     * Pays order orderNo with entMoney under payPwd. Loading is shown first and hidden in both
     * callbacks before the view is told.
     */
    public void pay(final String userId, final String orderNo, final String entMoney, final String payPwd) {
        if (!isViewAttached()) return;
        view.showLoading();
        payModel
                .paymoney(userId, orderNo, entMoney, payPwd)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onPaymoneyError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        view.hideLoading();
                        // userId and orderNo are passed back so the view can match the result to
                        // the order it paid.
                        view.onPaymoneySuccess(data, userId, orderNo);
                    }
                });
    }
}
