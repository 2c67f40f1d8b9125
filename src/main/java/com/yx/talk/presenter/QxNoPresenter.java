package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.ModifyIdApi;
import com.yx.talk.contract.PayResultView;
import com.yx.talk.model.QxNoModel;

/**
 * Sends qxNo to QxNoModel.getModifyId and reports to a PayResultView: an ApiException goes to
 * onError and a ValidateEntivity result goes to onSuccess. Nothing is sent when no view is
 * attached, and the subscription is tied to the view through bindAutoDispose.
 */
public class QxNoPresenter extends BasePresenter<PayResultView> {

    private ModifyIdApi qxNoModel = new QxNoModel();


    public void fetchModifyId(String qxNo) {

        if (!isViewAttached())return;
        qxNoModel.getModifyId(qxNo)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }
                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        view.onSuccess(validateEntivity);
                    }
                });
    }
}
