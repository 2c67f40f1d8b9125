/*
 * Wraps a single ImFriendEntivity under the myInfo field; null until set.
 */
package com.base.baselib.entry;

import com.base.baselib.entry.sugar.ImFriendEntivity;

public class PrepareUserInfo {
    private ImFriendEntivity myInfo;

    public ImFriendEntivity getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(ImFriendEntivity myInfo) {
        this.myInfo = myInfo;
    }
}
