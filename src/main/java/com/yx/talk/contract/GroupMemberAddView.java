package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * onAddGroupMemberSuccess receives the user and gid strings along with the result, and failures go
 * to onError.
 */
public interface GroupMemberAddView extends BaseView {
    void onAddGroupMemberSuccess(ValidateEntivity entity,String user,String gid);
    void onError(ApiException e);
}
