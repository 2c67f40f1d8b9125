/*
 * Drives a view that inspects an incoming transfer and confirms its receipt. viewTransfer and
 * confimTransfer follow the same path: return silently if no view is attached, show loading,
 * subscribe to the model call, and in either callback hide loading before forwarding the
 * TransferViewEntivity or ApiException. Both requests answer with the same entity type, so the
 * view tells them apart only by which callback fires. The presenter keeps no state beyond its
 * model, so the two calls can be made in any order.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.TransferViewEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.AffirmReceiveTransferContract;
import com.yx.talk.model.AffirmReceiveTransferModel;

public class AffirmReceiveTransferPresenter extends BasePresenter<AffirmReceiveTransferContract.View> implements AffirmReceiveTransferContract.Presenter{
    /**
     * Single model instance used by both requests.
     */
    private AffirmReceiveTransferContract.Model mModel = new AffirmReceiveTransferModel();
    @Override
    public void viewTransfer(String userId, String transId) {
        // Without an attached view the call returns early, so no request is sent and no callback
        // will run.
        if (!isViewAttached()) return;
        mView.showLoading();
        mModel.viewTransfer(userId, transId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<TransferViewEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onViewTransferError(e);
                    }

                    @Override
                    protected void onSuccess(TransferViewEntivity entivity) {
                        mView.hideLoading();
                        mView.onViewTransferSuccess(entivity);
                    }
                });
    }

    @Override
    public void confimTransfer(String userId, String transId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Argument order is userId then transId, the same as in viewTransfer.
        mModel.confimTransfer(userId, transId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<TransferViewEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onConfimTransferError(e);
                    }

                    @Override
                    protected void onSuccess(TransferViewEntivity entivity) {
                        mView.hideLoading();
                        mView.onConfimTransferSuccess(entivity);
                    }
                });
    }


}
