/*
 * Callbacks for blocking, unblocking and deleting a friend; each success receives the
 * ValidateEntivity, and one shared onError receives the ApiException.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * 拉黑
 */
public interface FriendBlockView extends BaseView {
    /**
     * 	拉黑成功
     *
     * @param result
     */
    void onBlockSuccess(ValidateEntivity result);


    void onRemoveBlack(ValidateEntivity result);

    void onError(ApiException e);
    /**
     * 	删除好友成功
     *
     * @param result
     */
    void onDelFriendSuccess(ValidateEntivity result);

}
