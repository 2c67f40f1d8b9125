/*
 * Wraps one list of GroupFriendEntivity objects under the name info; the getter returns the stored
 * list itself.
 */
package com.base.baselib.entry;

import com.base.baselib.entry.sugar.GroupFriendEntivity;

import java.util.List;

public class SearchGroupUserEntity {
    private List<GroupFriendEntivity> info;

    public List<GroupFriendEntivity> getInfo() {
        return info;
    }

    public void setInfo(List<GroupFriendEntivity> info) {
        this.info = info;
    }
}
