/*
 * Callbacks for pinning and unpinning a chat; both success callbacks receive a groupId and userId,
 * and each has its own error callback beside a generic onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface TopChatView extends BaseView{
    @Override
    void showLoading();
    @Override
    void hideLoading();
    void onSetTopSuccess(ValidateEntivity result, String groupId, String userId);
    void onSetTopError(ApiException e);
    void onCancleTopSuccess(ValidateEntivity result, String groupId, String userId);
    void onCancleTopError(ApiException e);
    void onError(ApiException e);
}
