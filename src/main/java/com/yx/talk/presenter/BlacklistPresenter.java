/*
 * Removes a user from a blacklist through a BlackFriendModel and reports the result to a
 * ResultView. The single method checks that a view is attached, shows loading, and subscribes with
 * RxSchedulers.applySchedulers() and the view's bindAutoDispose. It hides loading in both
 * callbacks before calling the generic onError or onSuccess.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.yx.talk.contract.BlacklistApi;
import com.yx.talk.contract.ResultView;
import com.yx.talk.model.BlackFriendModel;

public class BlacklistPresenter extends BasePresenter<ResultView> {

    private BlacklistApi model = new BlackFriendModel();

    /**
     * Takes destId off the blacklist of userId. Both arguments go to the model
     * unchanged.
     */
    public void removeBlack(String destId, String userId) {
        if (!isViewAttached()) return;
        view.showLoading();
        // The order destId, userId must match the model's signature. Both are Strings, so swapping
        // them would still compile and go unnoticed.
        model.removeBlack(destId, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        view.hideLoading();
                        view.onSuccess(entivity);
                    }
                });
    }
}
