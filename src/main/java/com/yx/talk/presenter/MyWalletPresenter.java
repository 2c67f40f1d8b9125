/*
 * Sends four wallet requests to the model: a transfer, a balance query, an earnings query and a
 * money request. Each request's stream is composed with RxScheduler.Obs_io_main, bound to the view
 * through bindAutoDispose, and its success or API error is sent to the matching view callback. All
 * four methods share one model instance. Each method returns at once when no view is attached, so
 * such calls are dropped, not queued, and only getBalance drives a loading indicator.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.MyWalletContract;
import com.yx.talk.model.MyWalletModel;

public class MyWalletPresenter extends BasePresenter<MyWalletContract.View> implements MyWalletContract.Presenter {

    /**
     * Built in the field initializer, so the model exists before any view attaches and lives as
     * long as the presenter.
     */
    private MyWalletContract.Model mModel = new MyWalletModel();

    @Override
    public void paytransfer(String amount, String userId) {
        // The chain dereferences mView in .as(), so this check must come before the model call.
        if (!isViewAttached()) return;
        mModel.paytransfer(amount, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<PayTransferEntivity>() {
                    @Override
                    protected void onSuccess(PayTransferEntivity t) {
                        mView.onPaytransferSuccess(t);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        // The ApiException goes to the view as is; no retry is made here.
                        mView.onPaytransferError(ex);
                    }
                });
    }

    @Override
    public void getBalance(String userId) {
        if (!isViewAttached()) return;
        // The indicator is shown before the request starts, and both callbacks below hide it
        // first.
        mView.showLoading();
        mModel.getBalance(userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<String>() {
                    @Override
                    protected void onSuccess(String balance) {
                        // Hiding first means the view handles the balance with the indicator
                        // already gone. The balance is passed on as the raw String, unparsed.
                        mView.hideLoading();
                        mView.onBalanceSuccess(balance);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.hideLoading();
                        mView.onBalanceError(ex);
                    }
                });
    }

    @Override
    public void getEarn(String userId) {
        if (!isViewAttached()) return;
        // Unlike getBalance, neither the earnings query nor the transfer shows a loading
        // indicator.
        mModel.getEarn(userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<String>() {
                    @Override
                    protected void onSuccess(String t) {
                        mView.onEarnSuccess(t);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onEarnError(ex);
                    }
                });
    }

    @Override
    public void getmoney(String amount, String userId) {
        if (!isViewAttached()) return;
        // amount and userId go to the model unchanged.
        mModel.getmoney(amount, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<GetmoneyEntivity>() {
                    @Override
                    protected void onSuccess(GetmoneyEntivity entivity) {
                        mView.ongetmoneySuccess(entivity);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.ongetmoneyError(ex);
                    }
                });
    }
}
