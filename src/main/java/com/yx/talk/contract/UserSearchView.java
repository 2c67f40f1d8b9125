/*
 * Receives one SearchUserSingle with a userName String, or an ApiException, and re-declares the
 * loading hooks from BaseView.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.SearchUserSingle;
import com.base.baselib.http.exceptions.ApiException;

public interface UserSearchView extends BaseView {
    @Override
    void showLoading();
    @Override
    void hideLoading();
    void onqueryUserSuccess(SearchUserSingle user, String userName);
    void onError(ApiException e);
}
