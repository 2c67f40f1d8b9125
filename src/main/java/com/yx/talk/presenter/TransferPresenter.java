/*
 * Loads and confirms a transfer record through the TransferApi model for a TransferView. Both
 * methods return when no view is attached, show the loading indicator, and subscribe with
 * RxSchedulers and the view's auto-dispose binding. Both callbacks hide the indicator before
 * reporting, and each method has its own error and success callbacks.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.TransferViewEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.TransferApi;
import com.yx.talk.contract.TransferView;
import com.yx.talk.model.AffirmReceiveTransferModel;

public class TransferPresenter extends BasePresenter<TransferView>
{

    private TransferApi model=new AffirmReceiveTransferModel();

    /**
     * Reads transfer transId for userId; the TransferViewEntivity goes to onViewTransferSuccess,
     * and failures go to onViewTransferError.
     */
    public void viewTransfer(String userId,String transId){
        if (!isViewAttached())return;
        view.showLoading();
        model.viewTransfer(userId, transId).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<TransferViewEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onViewTransferError(e);
                    }

                    @Override
                    protected void onSuccess(TransferViewEntivity transferEntity) {
                        view.hideLoading();
                        view.onViewTransferSuccess(transferEntity);
                    }
                });


    }

    /**
     * Confirmation uses the model's confimTransfer and returns the same TransferViewEntivity type
     * as viewTransfer, so either reply fits the same view data.
     */
    public void confirmTransfer(String userId,String transId){
        if (!isViewAttached())return;
        view.showLoading();
        model.confimTransfer(userId, transId).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<TransferViewEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onConfimTransferError(e);
                    }

                    @Override
                    protected void onSuccess(TransferViewEntivity transferEntity) {
                        view.hideLoading();
                        view.onConfimTransferSuccess(transferEntity);
                    }
                });

    }

}
