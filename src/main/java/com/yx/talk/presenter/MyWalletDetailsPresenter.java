/*
 * Loads a user's wallet history list through the model and delivers it, or the ApiException, to
 * the attached view. A loading indicator is shown before the request and hidden in both callbacks
 * before the view is told the result.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.WalletDetailsEntity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.MyWalletDetailsContract;
import com.yx.talk.model.MyWalletDetailsModel;

import java.util.List;

public class MyWalletDetailsPresenter extends BasePresenter<MyWalletDetailsContract.View> implements MyWalletDetailsContract.Presenter {

    private MyWalletDetailsContract.Model mModel;

    public MyWalletDetailsPresenter() {
        this.mModel = new MyWalletDetailsModel();
    }

    @Override
    public void getWalletHistory(String userId) {
        // Without an attached view, nothing is shown and no request is made.
        if (!isViewAttached()) return;
        mView.showLoading();
        mModel.getWalletHistory(userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<List<WalletDetailsEntity>>() {
                    @Override
                    protected void onSuccess(List<WalletDetailsEntity> entivity) {
                        mView.hideLoading();
                        // The list is handed over as the model delivered it, with no filtering or
                        // empty check here.
                        mView.onWalletHistorySuccess(entivity);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.hideLoading();
                        mView.onWalletHistoryError(ex);
                    }
                });
    }
}
