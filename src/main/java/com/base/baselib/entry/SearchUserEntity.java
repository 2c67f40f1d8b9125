/*
 * Wraps one list of ImFriendEntivity objects under info; it is null until setInfo is called.
 */
package com.base.baselib.entry;

import com.base.baselib.entry.sugar.ImFriendEntivity;

import java.util.List;

public class SearchUserEntity {
    private List<ImFriendEntivity> info;

    public List<ImFriendEntivity> getInfo() {
        return info;
    }

    public void setInfo(List<ImFriendEntivity> info) {
        this.info = info;
    }
}
