/*
 * Runs a group search: queryGroup passes the user id and group name to the model and delivers the
 * SearchGroupEntity or the ApiException to the attached view. A loading indicator stays up for the
 * length of the request.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SearchGroupEntity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.SeachGroupContract;
import com.yx.talk.model.SeachGroupModel;

public class SeachGroupPresenter extends BasePresenter<SeachGroupContract.View> implements SeachGroupContract.Presenter {
    /**
     * Built once in the constructor; every queryGroup call goes through this same model instance.
     */
    private SeachGroupContract.Model mModel;
    public SeachGroupPresenter() {
        mModel = new SeachGroupModel();
    }
    @Override
    public void queryGroup(String userId, String groupName) {
        // When no view is attached the call returns before any request, so no loading indicator is
        // left showing.
        if (!isViewAttached()) {
            return;
        }
        // Both callbacks call hideLoading before reporting, so the indicator is dismissed whether
        // the request succeeds or fails.
        mView.showLoading();
        mModel.queryGroup(userId, groupName)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.<SearchGroupEntity>bindAutoDispose())
                .subscribe(new AbsAPICallback<SearchGroupEntity>() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        mView.hideLoading();
                        mView.onError(apiException);
                    }

                    @Override
                    protected void onSuccess(SearchGroupEntity searchGroupEntity) {
                        mView.hideLoading();
                        // The entity is passed through as received; no filtering happens here.
                        mView.onQueryGroupSuccess(searchGroupEntity);
                    }
                });
    }
}
