package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SearchUserSingle;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.UserSearchApi;
import com.yx.talk.contract.UserSearchView;
import com.yx.talk.model.SeachFriendsModel;

/**
 * Searches users by unMobile and shows a loading indicator for as long as the query runs.
 */
public class SearchFriendsPresenter extends BasePresenter<UserSearchView> {

    UserSearchApi searchFriendsModel;

    public SearchFriendsPresenter() {
        searchFriendsModel = new SeachFriendsModel();
    }


    public void searchUser(String userId, final String unMobile) {
        if (!isViewAttached()) {
            return;
        }
        // Both callbacks hide this indicator before notifying the view. Any new exit path must
        // also hide it, or it stays visible.
        view.showLoading();
        searchFriendsModel.queryUser(userId, unMobile)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<SearchUserSingle>bindAutoDispose())
                .subscribe(new ErrorObserver<SearchUserSingle>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        SearchFriendsPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(SearchUserSingle searchUserSingle) {
                        view.hideLoading();
                        // unMobile is returned alongside the result so the view can tie it to the
                        // search text that produced it.
                        SearchFriendsPresenter.this.view.onqueryUserSuccess(searchUserSingle, unMobile);
                    }
                });
    }


}
