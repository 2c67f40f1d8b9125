/*
 * Receives a user search result as a SearchUserEntity with a userName String, or an ApiException.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.SearchUserEntity;
import com.base.baselib.http.exceptions.ApiException;

public interface UserQueryView extends BaseView {
    void onqueryUserSuccess(SearchUserEntity user, String userName);
    void onError(ApiException e);
}
