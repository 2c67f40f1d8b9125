/*
 * Sends a notify request for an ad id and user id through IssBillDatilModel and reports the
 * outcome to the attached view. The model's stream is composed with RxScheduler.Obs_io_main, bound
 * to the view's bindAutoDispose and consumed by an AbsAPICallback whose hooks call the view's
 * onError or onSuccess.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.IssBillDatilContract;
import com.yx.talk.model.IssBillDatilModel;

public class IssBillDatilPresenter extends BasePresenter<IssBillDatilContract.View> implements IssBillDatilContract.Presenter{

    private IssBillDatilContract.Model mModel = new IssBillDatilModel();
    @Override
    public void getNotify(String adId, String userId) {
        // While no view is attached the method returns before calling the model, so no request is
        // sent and mView is never dereferenced.
        if (!isViewAttached()) {
            return ;
        }

        mModel.getNotify(adId,userId).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        mView.onSuccess(data);

                    }
                });
    }
}
