/*
 * Looks up a user through the model by user id and unMobile. The found SearchUserEntity goes back
 * to the view together with the same unMobile value, and any API error goes to the view's general
 * onError callback. Nothing is requested when no view is attached.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SearchUserEntity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.NewSmsContract;
import com.yx.talk.model.NewSmsModel;

public class NewSmsPresenter extends BasePresenter<NewSmsContract.View> implements NewSmsContract.Presenter {

    NewSmsContract.Model mModel = new NewSmsModel();

    @Override
    public void queryUser(String userId, String unMobile) {
        if (!isViewAttached()) return;
        mModel.queryUser(userId, unMobile)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<SearchUserEntity>() {
                    @Override
                    protected void onSuccess(SearchUserEntity t) {
                        // The callback captures unMobile, so the view gets the queried value
                        // alongside the result.
                        mView.onqueryUserSuccess(t, unMobile);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.onError(ex);
                    }
                });
    }


}
