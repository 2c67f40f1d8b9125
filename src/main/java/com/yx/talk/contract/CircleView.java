/*
 * Callbacks delivering a friend-circle item or its error, plus a second result passed as a user
 * String or its error.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.exceptions.ApiException;

public interface CircleView extends BaseView {
    void onFriendcircleSuccess(MyCircleItem circleItem);
    void onFriendcircleError(ApiException e);
    void onFriendCirclebackError(ApiException e);
    void onFriendCirclebackSuccess(String user);
}
