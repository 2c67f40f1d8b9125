/*
 * Handles a user's advert billing list through one AdvertManageApi model: deleting an advert,
 * paying an order with a pay password, and loading the list of items. Each method does nothing
 * when no view is attached, then subscribes to the model's stream bound to the view with
 * bindAutoDispose. Deletion and payment report to their own callback pairs, onGetDelectAdver and
 * onGetPay, while loading the list uses the view's generic onSuccess and onError. Only deletion
 * wraps its request in showLoading and hideLoading.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.MyIssueBillingitemEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.AdvertManageApi;
import com.yx.talk.contract.AdvertManageView;
import com.yx.talk.model.MyIssueBillingModel;

public class MyIssueBillingPresenter extends BasePresenter<AdvertManageView> {


    private AdvertManageApi myIssueBillingModel;

    public MyIssueBillingPresenter() {
        myIssueBillingModel = new MyIssueBillingModel();
    }


    /**
     * Calls the model's getDelectAdver with userId and adverId. The indicator shown first is
     * hidden in both callbacks before the view is told the outcome.
     */
    public void loadDeletedAdver(String userId, String adverId) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        myIssueBillingModel.getDelectAdver(userId, adverId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<ValidateEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        MyIssueBillingPresenter.this.view.onGetDelectAdverError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        view.hideLoading();
                        MyIssueBillingPresenter.this.view.onGetDelectAdverSuccess(validateEntivity);
                    }
                });
    }

    /**
     * userId, orderId and payPwd are sent to the model unchanged. Results go to onGetPay*
     * without any loading indicator.
     */
    public void loadPay(String userId, String orderId, String payPwd) {
        if (!isViewAttached()) {
            return;
        }
        myIssueBillingModel.getPay(userId, orderId, payPwd)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<ValidateEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        MyIssueBillingPresenter.this.view.onGetPayError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        MyIssueBillingPresenter.this.view.onGetPaySuccess(validateEntivity);
                    }
                });
    }

    /**
     * Loads the billing items for userId. Its results and failures are the only path through the
     * generic onSuccess and onError callbacks in this presenter.
     */
    public void loadAdver(String userId) {
        if (!isViewAttached()) {
            return;
        }
        myIssueBillingModel.getadver(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<MyIssueBillingitemEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<MyIssueBillingitemEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        MyIssueBillingPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(MyIssueBillingitemEntivity billingitemEntivity) {
                        MyIssueBillingPresenter.this.view.onSuccess(billingitemEntivity);
                    }
                });
    }


}
