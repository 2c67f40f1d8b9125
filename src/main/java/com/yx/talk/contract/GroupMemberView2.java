/*
 * Separate success and error callbacks for fetching, updating and removing group members, plus the
 * loading hooks re-declared from BaseView.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface GroupMemberView2  extends BaseView{
    @Override
    void showLoading();
    @Override
    void hideLoading();
    /**
     * Receives the whole SearchGroupUserEntity result rather than a bare list of members.
     */
    void ongetGroupMemberSuccess(SearchGroupUserEntity data);
    void ongetGroupMemberError(ApiException e);
    void onUpdateGroupMemberSuccess(ValidateEntivity result);
    void onUpdateGroupMemberError(ApiException e);
    void onRemoveGroupMemberSuccess(ValidateEntivity result);
    void onRemoveGroupMemberError(ApiException e);

}
