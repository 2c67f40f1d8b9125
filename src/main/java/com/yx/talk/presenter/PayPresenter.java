/*
 * Reads a user's balance and sends a payment through a PayModel, reporting each outcome to a
 * PaymentView. Both requests are skipped when no view is attached and are bound to the view with
 * bindAutoDispose. Only pay shows and hides a loading indicator.
 */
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
    /**
     * One model per presenter, shared by getBalance and pay.
     */
    private PaymentApi payModel = new PayModel();

    /**
     * Fetches userId's balance as a String and passes it to onGetBalanceSuccess unconverted.
     * Errors go to onGetBalanceError, and no loading indicator is used.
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
     * Pays amount to destId for userId under payPwd. Loading is shown first and hidden in both
     * callbacks before the view is told.
     */
    public void pay(final String amount, final String destId, final String userId, final String payPwd) {
        // amount and destId are final because the anonymous observer below reads them after this
        // method has returned.
        if (!isViewAttached()) return;
        view.showLoading();
        payModel
                .paymoney(amount, destId, userId, payPwd)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        // Payment failures go to onPaymoneyError, separate from onGetBalanceError,
                        // so the two requests never share an error path.
                        view.onPaymoneyError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        view.hideLoading();
                        // amount and destId are passed back so the view can match the result to
                        // the payment it made.
                        view.onPaymoneySuccess(data, amount, destId);
                    }
                });
    }
}
