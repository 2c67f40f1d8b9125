/*
 * Callbacks for removing a member from a group: one for success and one for an ApiException
 * failure.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface GroupMemberView extends BaseView {
    void onRemoveGroupMemberSuccess(ValidateEntivity validateEntivity);

    void onRemoveGroupMemberError(ApiException e);

}
