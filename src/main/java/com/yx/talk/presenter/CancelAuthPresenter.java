/*
 * Lists the user's granted authorizations and revokes one of them. getAuthorizations fetches a
 * LeglizeListEntivity for userId, and getUnAuthorization sends userId with the authUserId to
 * revoke. Both show loading and hide it in each callback before reporting, and both return early
 * without notifying the view when it is detached. Revocation failures use the general onError,
 * while listing failures have their own callback.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.LeglizeListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.CancelAuthContract;
import com.yx.talk.model.CancelAuthModel;

public class CancelAuthPresenter extends BasePresenter<CancelAuthContract.View> implements CancelAuthContract.Presenter {
    /**
     * Named model rather than mModel as in the other presenters, but used the same way by both
     * methods.
     */
    private CancelAuthContract.Model model = new CancelAuthModel();
    @Override
    public void getUnAuthorization(String userId, String authUserId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getUnAuthorization(userId, authUserId)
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
                        // The list is not reloaded here; refreshing after a revocation is left to
                        // the view calling getAuthorizations again.
                        mView.onGetUnAuthorizationSuccess(entivity);
                    }
                });
    }

    @Override
    public void getAuthorizations(String userId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getAuthorizations(userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<LeglizeListEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onGetAuthorizationsError(e);
                    }

                    @Override
                    protected void onSuccess(LeglizeListEntivity entivity) {
                        mView.hideLoading();
                        mView.onGetAuthorizationsSuccess(entivity);
                    }
                });

    }
}
