/*
 * Drives an advert-ordering screen through one AdvertApi model: it places an advert order, reads
 * the balance, queries getNearNum for a distance, and pays an order with a pay password. Each call
 * returns early with no attached view, runs through the shared scheduler transformer and binds to
 * the view with bindAutoDispose. An ErrorObserver then splits each outcome into a success and an
 * error callback. Only getAdver shows a loading indicator. Only an order failure reaches the
 * generic onError; balance, getNearNum and payment failures each reach their own error method on
 * BalanceView.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.IssueBillingEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.AdvertApi;
import com.yx.talk.contract.BalanceView;
import com.yx.talk.model.IssueBillingModel;

public class IssueBillingPresenter extends BasePresenter<BalanceView> {
    /**
     * Shared by all four requests; the presenter keeps no other state.
     */
    private AdvertApi issueBillingModel = new IssueBillingModel();

    /**
     * Places an advert order with eleven fields; pointX and pointY are doubles and total
     * is an int, the rest strings. Loading is shown first and hidden on both outcomes.
     */
    public void getAdver(String userId, String adverType, String contentType, String content, double pointX, double pointY, String pushTimeStart, String pushTimeEnd, String scope, int total, String pushType) {
        if (!isViewAttached()) return;
        // Shown before the request is built, which is why both callbacks below must call
        // hideLoading.
        view.showLoading();
        issueBillingModel
                .getAdver(userId, adverType, contentType, content, pointX, pointY, pushTimeStart, pushTimeEnd, scope, total, pushType)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<IssueBillingEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        // hideLoading runs before onError so the indicator is gone before the view
                        // reacts to the failure.
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(IssueBillingEntivity data) {
                        view.hideLoading();
                        view.onSuccess(data);
                    }
                });
    }

    /**
     * Reads the balance for userId. The model emits it as a String that reaches
     * onGetBalanceSuccess unparsed, and failures go to onGetBalanceError rather than onError. No
     * loading indicator is shown.
     */
    public void getBalance(String userId) {
        if (!isViewAttached()) return;
        issueBillingModel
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
     * Calls getNearNum for userId with distance; result and failure go to the NearNum callbacks,
     * not the generic onError.
     */
    public void getNearNum(String userId, String distance) {
        if (!isViewAttached()) return;
        issueBillingModel
                .getNearNum(userId, distance)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onGetNearNumError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        view.onGetNearNumSuccess(data);
                    }
                });

    }

    /**
     * Pays orderId for userId with payPwd; the outcome is reported through onValidatePayPwdSuccess
     * and onValidatePayPwdError, not through onSuccess.
     */
    public void getPay(String userId, String orderId, String payPwd) {
        if (!isViewAttached()) return;
        issueBillingModel.getPay(userId, orderId, payPwd).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        // Every ApiException from the payment reaches this callback, whatever its
                        // cause, and no loading indicator was shown for it.
                        view.onValidatePayPwdError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        view.onValidatePayPwdSuccess(data);
                    }
                });


    }


}
