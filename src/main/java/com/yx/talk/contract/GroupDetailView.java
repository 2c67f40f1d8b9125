package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Group lookup and member list share onError, while onRequestSuccess and onRequestError form a
 * separate pair. The loading indicators are redeclared from BaseView.
 */
public interface GroupDetailView  extends BaseView {
    void onGroupByIdSuccess(ImGroupEntivity group);
    void onError(ApiException e);
    void onGroupMemberSuccess(SearchGroupUserEntity member);
    void onRequestSuccess(ValidateEntivity entivity);
    void onRequestError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
