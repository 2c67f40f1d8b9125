/*
 * Issues three money requests for one view: paytransfer, getmoney and paymoney. Each returns
 * immediately when no view is attached, and otherwise subscribes to the matching model observable
 * and routes success or ApiException to its own pair of view callbacks. Only paymoney shows and
 * hides a loading indicator, and only it passes extra arguments back, the amount and destId from
 * the call. The shared model is the only state.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.AmoutContract;
import com.yx.talk.model.AmoutModel;

public class AmoutPresenter extends BasePresenter<AmoutContract.View> implements AmoutContract.Presenter {
    /**
     * Shared by all three request methods and created with the presenter.
     */
    private AmoutContract.Model mModel = new AmoutModel();
    @Override
    public void paytransfer(String amount, String userId) {
        if (!isViewAttached()) return;
        // No loading indicator here, so the view gets no hideLoading from this call.
        mModel.paytransfer(amount, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<PayTransferEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onPaytransferError(e);
                    }

                    @Override
                    protected void onSuccess(PayTransferEntivity entivity) {
                        mView.onPaytransferSuccess(entivity);
                    }
                });
    }

    @Override
    public void getmoney(String amount, String userId) {
        if (!isViewAttached()) return;
        // Same shape as paytransfer, but results arrive as GetmoneyEntivity through the ongetmoney
        // callbacks.
        mModel.getmoney(amount, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<GetmoneyEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.ongetmoneyError(e);
                    }

                    @Override
                    protected void onSuccess(GetmoneyEntivity entivity) {
                        mView.ongetmoneySuccess(entivity);
                    }
                });
    }

    @Override
    public void paymoney(String amount, String destId, String userId, String payPwd) {
        if (!isViewAttached()) return;
        mView.showLoading();
        mModel.paymoney(amount, destId,userId,payPwd)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        // hideLoading runs first on both paths, pairing with the showLoading above
                        // before the outcome is reported.
                        mView.hideLoading();
                        mView.onPaymoneyError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.hideLoading();
                        // amount and destId are the method's own arguments captured by the
                        // callback, not values read from the response.
                        mView.onPaymoneySuccess(entivity,amount,destId);
                    }
                });
    }
}
