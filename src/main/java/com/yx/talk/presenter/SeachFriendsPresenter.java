/*
 * Runs a user search for the search-friends screen. queryUser asks the model for a
 * SearchUserSingle and reports either the result or the ApiException back to the attached view,
 * showing the view's loading indicator while the request is in flight.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SearchUserSingle;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.SeachFriendsContract;
import com.yx.talk.model.SeachFriendsModel;

public class SeachFriendsPresenter extends BasePresenter<SeachFriendsContract.View> implements SeachFriendsContract.Presenter{

    /**
     * Created once in the constructor and reused for every query. It has no access modifier, so
     * other classes in this package can reach it.
     */
    SeachFriendsContract.Model mModel;
    public SeachFriendsPresenter(){
        mModel = new SeachFriendsModel();
    }

    @Override
    public void queryUser(String userId, String unMobile) {
        // Without an attached view nothing is requested and no loading indicator is shown, so the
        // mView calls below only run after this check passes.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.queryUser(userId, unMobile).compose(RxScheduler.Obs_io_main())
                .as(mView.<SearchUserSingle>bindAutoDispose())
                .subscribe(new AbsAPICallback<SearchUserSingle>() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        mView.hideLoading();
                        mView.onError(apiException);
                    }

                    @Override
                    protected void onSuccess(SearchUserSingle searchUserSingle) {
                        mView.hideLoading();
                        // unMobile is handed back unchanged next to the result, so the view knows
                        // which searched value produced it.
                        mView.onqueryUserSuccess(searchUserSingle,unMobile);
                    }
                });
    }
}
