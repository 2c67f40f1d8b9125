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
     * Submits the feed permission for friendId on behalf of userId. The loading indicator is shown before the request
     * and hidden on both outcomes, so it never stays up after a reply.
     */
    public void submitFeedAuth(final String userId, final String friendId, final String priv, final String direct) {
        if (!isViewAttached()) return;
        view.showLoading();
        feedAuthModel
                .setFeedAuth(userId, friendId, priv, direct)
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
                        // priv and direct are handed back beside the response for the view's own
                        // use.
                        view.onSuccess(data, priv, direct);
                    }
                });
    }
}
