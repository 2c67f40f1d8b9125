/*
 * Paired success and error callbacks for three group-admin operations: updating a member, setting
 * an admin and transferring the group.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface GroupAdminView2 extends BaseView {
    /**
     * Only hideLoading is re-declared here; showLoading is still inherited from BaseView.
     */
    @Override
    void hideLoading();
    void onUpdateGroupMemberSuccess(ValidateEntivity result);
    void onUpdateGroupMemberError(ApiException e);
    void onSetGroupAdminSuccess(ValidateEntivity result);
    void onSetGroupAdminError(ApiException e);
    void onTransGroupSuccess(ValidateEntivity result);
    void onTransGroupError(ApiException e);

}
