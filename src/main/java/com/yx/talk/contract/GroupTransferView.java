/*
 * Callbacks for member updates and transfer confirmation; every callback, the error ones included,
 * receives a String id alongside its result.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface GroupTransferView extends BaseView {
    @Override
    void showLoading();
    @Override
    void hideLoading();
    void onUpdateGroupMemberSuccess(ValidateEntivity result, String id, int type);
    void onUpdateGroupMemberError(ApiException e, String id);
    /**
     * The int type comes before id here, the reverse of the order in onUpdateGroupMemberSuccess.
     */
    void onTransGroupConfirmSuccess(ValidateEntivity result, int type, String id);
    void onTransGroupConfirmError(ApiException e, String id);

}
