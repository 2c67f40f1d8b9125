package com.yx.talk.util;

import com.base.baselib.entry.sugar.ImFriendEntivity;

/**
 * Builds the items the group member grids and lists show: a detached copy of a member, so that the
 * grid's placeholder entries and selection flags never touch the stored friend rows.
 */
public class CommentItemFactory {

    public static ImFriendEntivity convert(ImFriendEntivity friend) {
        ImFriendEntivity item = new ImFriendEntivity();
        item.setUserId(friend.getUserId());
        item.setIMNo(friend.getIMNo());
        item.setName(friend.getName());
        item.setNickName(friend.getNickName());
        item.setRemark(friend.getRemark());
        item.setMarkName(friend.getMarkName());
        item.setHeadUrl(friend.getHeadUrl());
        item.setRole(friend.getRole());
        item.setSilence(friend.getSilence());
        item.setMobile(friend.getMobile());
        item.setSex(friend.getSex());
        return item;
    }

    public static ImFriendEntivity copyFriend(ImFriendEntivity friend) {
        return convert(friend);
    }

    public static ImFriendEntivity toMemberItem(ImFriendEntivity friend) {
        return convert(friend);
    }
}
