/*
 * Deletes and queries a pay account through an AccountApi model and reports to an
 * AdvertDeleteView. Both methods return without a request when no view is attached, and both
 * subscribe to the model's stream bound to the view with bindAutoDispose. They share onError for
 * failures but use different success callbacks: onDeleteSuccess for deletion and onSuccess for the
 * query. Neither shows a loading indicator.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.AccountApi;
import com.yx.talk.contract.AdvertDeleteView;
import com.yx.talk.model.MyAliPayModel;

public class MyAliPayPresenter extends BasePresenter<AdvertDeleteView> {


    private AccountApi myAliPayModel;

    public MyAliPayPresenter() {
        myAliPayModel = new MyAliPayModel();
    }

    /**
     * account and pwd are forwarded as given, with no hashing or length check in this method.
     */
    public void deleteAccount(String account, String pwd) {
        if (!isViewAttached()) {
            return;
        }
        myAliPayModel.deleteAccount(account, pwd)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<ValidateEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        MyAliPayPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        MyAliPayPresenter.this.view.onDeleteSuccess(validateEntivity);
                    }
                });
    }

    public void queryAccount() {
        if (!isViewAttached()) {
            return;
        }
        // getqueryAccount takes no arguments, so which account is queried is not decided by this
        // presenter.
        myAliPayModel.getqueryAccount()
                .compose(RxSchedulers.applySchedulers())
                .as(view.<ValidateEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        MyAliPayPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        MyAliPayPresenter.this.view.onSuccess(validateEntivity);
                    }
                });
    }

}
