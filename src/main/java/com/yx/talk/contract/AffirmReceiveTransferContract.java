/*
 * Covers viewing and then confirming a transfer by userId and transId. Each Presenter call has a
 * same-named Model call returning an Observable, and the View has a success and an error callback
 * for each, plus a general onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.TransferViewEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface AffirmReceiveTransferContract {
    interface Presenter {
        void viewTransfer(String userId, String transId);

        void confimTransfer(String userId, String transId);
    }

    interface Model {
        Observable<TransferViewEntivity> viewTransfer(String userId, String transId);

        /**
         * Confirming yields the same entity type as viewing.
         */
        Observable<TransferViewEntivity> confimTransfer(String userId, String transId);

    }

    interface View extends IBaseView {
        void onViewTransferSuccess(TransferViewEntivity entivity);

        void onViewTransferError(ApiException e);

        void onConfimTransferSuccess(TransferViewEntivity entivity);

        void onConfimTransferError(ApiException e);

        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
