package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.FeedAuthApi;
import com.yx.talk.contract.ValidatePairView;
import com.yx.talk.model.SetCircleComplaintModel;

public class SetFeedAuthPresenter extends BasePresenter<ValidatePairView> {
    private FeedAuthApi feedAuthModel = new SetCircleComplaintModel();

    /**
     * Submits the real-name details for userId. The loading indicator is shown before the request
     * and hidden on both outcomes, so it never stays up after a reply.
     */
    public void submitFeedAuth(final String userId, final String realName, final String idCard, final String lable) {
        if (!isViewAttached()) return;
        view.showLoading();
        feedAuthModel
                .setFeedAuth(userId, realName, idCard, lable)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        view.hideLoading();
                        // idCard and lable are handed back beside the response for the view's own
                        // use.
                        view.onSuccess(data, idCard, lable);
                    }
                });
    }
}
