/*
 * Removes a user from the blacklist for one view. When the view is attached, it shows loading and
 * calls the model with destId and userId. On either outcome it hides loading before passing the
 * ValidateEntivity to onSuccess or the ApiException to onError.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.BlackFriendContract;
import com.yx.talk.model.BlackFriendModel;

public class BlackFriendPresenter extends BasePresenter<BlackFriendContract.View> implements BlackFriendContract.Presenter{
    /**
     * Single model, created with the presenter.
     */
    private BlackFriendContract.Model mModel = new BlackFriendModel();
    @Override
    public void removeBlack(String destId, String userId) {
        if(!isViewAttached()) return;
        mView.showLoading();
        // destId comes before userId, unlike the userId-first calls in other presenters, so keep
        // this order.
        mModel.removeBlack(destId, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.hideLoading();
                        mView.onSuccess(entivity);
                    }
                });
    }
}
