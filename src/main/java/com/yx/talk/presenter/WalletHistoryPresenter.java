/*
 * Loads a user's wallet history through a MyWalletDetailsModel and delivers it to a
 * WalletHistoryView, showing loading while the request runs. The request is subscribed with
 * RxSchedulers.applySchedulers() and bound to the view through bindAutoDispose. Both callbacks
 * hide loading before reporting.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.WalletDetailsEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.yx.talk.contract.WalletHistoryApi;
import com.yx.talk.contract.WalletHistoryView;
import com.yx.talk.model.MyWalletDetailsModel;

import java.util.List;

public class WalletHistoryPresenter extends BasePresenter<WalletHistoryView> {


    /**
     * A single model instance, created with the presenter.
     */
    private WalletHistoryApi model = new MyWalletDetailsModel();

    /**
     * Fetches the wallet history for userId. The list reaches the view as received, and an
     * empty list still counts as success.
     */
    public void getWalletHistory(String userId) {
        if (!isViewAttached()) return;
        view.showLoading();

        // The reply is a List<WalletDetailsEntity>, handed to onWalletHistorySuccess without any
        // sorting or filtering here.
        model.getWalletHistory(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<List<WalletDetailsEntity>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onWalletHistoryError(e);
                    }

                    @Override
                    protected void onSuccess(List<WalletDetailsEntity> entivity) {
                        view.hideLoading();
                        view.onWalletHistorySuccess(entivity);
                    }
                });
    }
}
