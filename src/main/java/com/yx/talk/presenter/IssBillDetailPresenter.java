/*
 * Fetches a notification for a user and an advert id through an IssBillDatilModel and passes the
 * reply to a ResultView2. A single ErrorObserver subscription splits the outcome: a
 * ValidateEntivity goes to onSuccess and an ApiException to onError. No loading indicator is
 * shown.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.NotifyService;
import com.yx.talk.contract.ResultView2;
import com.yx.talk.model.IssBillDatilModel;

public class IssBillDetailPresenter extends BasePresenter<ResultView2> {

    /**
     * One model instance per presenter, created eagerly, serves every getNotify call.
     */
    private NotifyService issBillDetailModel = new IssBillDatilModel();

    /**
     * Requests the notification for userId and adverId, both passed as strings unchanged. Returns
     * early with no view, as both callbacks call into it.
     */
    public void getNotify(String userId, String adverId) {
        if (!isViewAttached()) return;
        issBillDetailModel
                .getNotify(userId, adverId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        view.onSuccess(data);
                    }
                });
    }

}
