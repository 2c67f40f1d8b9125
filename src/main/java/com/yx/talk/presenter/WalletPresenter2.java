/*
 * Reads a wallet balance and sends withdrawal and transfer requests through a MyWalletModel,
 * reporting to a MoneyView. Every method returns if no view is attached and subscribes with
 * RxSchedulers.applySchedulers() and the view's bindAutoDispose. Each has its own error and
 * success callbacks. Only getBalance shows and hides a loading indicator.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.yx.talk.contract.MoneyApi;
import com.yx.talk.contract.MoneyView;
import com.yx.talk.model.MyWalletModel;

public class WalletPresenter2 extends BasePresenter<MoneyView> {

    /**
     * Created once per presenter and shared by all three requests.
     */
    private MoneyApi model = new MyWalletModel();

    /**
     * The balance arrives as a plain String and reaches onBalanceSuccess as received, with no
     * parsing here. Loading is hidden first on both outcomes.
     */
    public void getBalance(String userId) {
        if (!isViewAttached()) return;
        view.showLoading();
        model.getBalance(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onBalanceError(e);
                    }

                    @Override
                    protected void onSuccess(String entivity) {
                        view.hideLoading();
                        view.onBalanceSuccess(entivity);
                    }
                });

    }

    /**
     * Requests a withdrawal of amount, passed as given with no check here. No loading indicator is
     * shown, and nothing here stops a second call while the first is pending.
     */
    public void getMoney(String amount,String userId) {

        if (!isViewAttached()) return;

        // amount stays a String all the way to the model, so any parsing or formatting, such as
        // turning 12.50 into a number, happens outside this presenter.
        model.getmoney(amount,userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<GetmoneyEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.ongetmoneyError(e);
                    }

                    @Override
                    protected void onSuccess(GetmoneyEntivity entivity) {
                        view.ongetmoneySuccess(entivity);

                    }
                });

    }

    /**
     * Requests a transfer of amount for userId. Like getMoney, it shows no loading indicator and reports
     * errors through its own callback.
     */
    public void payTransfer(String amount, String userId) {

        if (!isViewAttached()) return;

        // Same shape as getMoney, but the reply type is PayTransferEntivity and the callbacks are
        // onPaytransferError and onPaytransferSuccess.
        model.paytransfer(amount,userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<PayTransferEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onPaytransferError(e);
                    }

                    @Override
                    protected void onSuccess(PayTransferEntivity entivity) {
                        view.onPaytransferSuccess(entivity);

                    }
                });

    }



}
