package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SearchUserEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.UserQueryApi;
import com.yx.talk.contract.UserQueryView;
import com.yx.talk.model.NewSmsModel;

/**
 * 描述：查询用户
 */
public class SearchUserPresenter extends BasePresenter<UserQueryView> {

    UserQueryApi searchUserModel = new NewSmsModel();

    /**
     * Looks up a user by userId and unMobile. With no view attached it returns before any request,
     * since every callback dereferences view.
     */
    public void searchUser(String userId,String unMobile) {
        if (!isViewAttached()) return;
        searchUserModel
                .queryUser(userId,unMobile)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<SearchUserEntity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(SearchUserEntity data) {
                        // unMobile is handed back so the view can tell which lookup this
                        // result answers.
                        view.onqueryUserSuccess(data,unMobile);
                    }
                });
    }
}
