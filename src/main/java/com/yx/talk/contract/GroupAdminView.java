package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * One shared onError serves both requests, so the view cannot tell from the callback alone which
 * request failed.
 */
public interface GroupAdminView extends BaseView {
    void onError(ApiException e);
    void onSetGroupAdminSuccess(ValidateEntivity entity);
    void onGetGroupMemberSuccess(SearchGroupUserEntity entity);

}
