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
     * Looks up a user by userNo and type. With no view attached it returns before any request,
     * since every callback dereferences view.
     */
    public void searchUser(String userNo,String type) {
        if (!isViewAttached()) return;
        searchUserModel
                .queryUser(userNo,type)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<SearchUserEntity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(SearchUserEntity data) {
                        // type is handed back so the view can tell which kind of lookup this
                        // result answers.
                        view.onqueryUserSuccess(data,type);
                    }
                });
    }
}
