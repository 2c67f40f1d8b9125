/*
 * Callbacks for looking up a user and accepting a friend request; acceptance delivers the
 * ImFriendEntivity with an int position, and each action has its own error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface FriendRequestView extends BaseView {
    @Override
    void showLoading();
    @Override
    void hideLoading();
    void getUserByIdSuccess(ImFriendEntivity user);
    void getUserByIdError(ApiException e);
    void acceptRequestSuccess(ImFriendEntivity friend, int position);
    void acceptRequestError(ApiException e);

}
