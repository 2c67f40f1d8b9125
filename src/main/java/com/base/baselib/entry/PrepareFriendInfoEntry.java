/*
 * Holds two lists of ImFriendEntivity, deledFriendsInfo and friendsInfo. Both share one element
 * type, so only the key they come from separates them; getters return the stored list itself.
 */
package com.base.baselib.entry;

import com.base.baselib.entry.sugar.ImFriendEntivity;

import java.util.List;

public class PrepareFriendInfoEntry {
    private List<ImFriendEntivity> deledFriendsInfo  ;
    private List<ImFriendEntivity> friendsInfo ;

    public List<ImFriendEntivity> getDeledFriendsInfo() {
        return deledFriendsInfo;
    }

    public List<ImFriendEntivity> getFriendsInfo() {
        return friendsInfo;
    }

    public void setDeledFriendsInfo(List<ImFriendEntivity> deledFriendsInfo) {
        this.deledFriendsInfo = deledFriendsInfo;
    }

    public void setFriendsInfo(List<ImFriendEntivity> friendsInfo) {
        this.friendsInfo = friendsInfo;
    }
}
