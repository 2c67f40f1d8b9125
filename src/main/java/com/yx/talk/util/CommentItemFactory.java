package com.yx.talk.util;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.entivity.bean.CommentItem;
import com.yx.talk.entivity.model.FavortItem;
import com.yx.talk.entivity.model.User;

/**
 * Builds the items the group member grids and lists show: a detached copy of a member, so that the
 * grid's placeholder entries and selection flags never touch the stored friend rows. Also builds
 * the current user's own comments and likes, which the moments lists show before the server answers.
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

    /** A comment on a moment by the current user. */
    public static CommentItem createPublicComment(String content) {
        CommentItem item = new CommentItem();
        item.setContent(content);
        item.setUser(currentUser());
        return item;
    }

    /** A comment by the current user answering replyUser. */
    public static CommentItem createReplyComment(User replyUser, String content) {
        CommentItem item = createPublicComment(content);
        item.setToReplyUser(replyUser);
        return item;
    }

    /** A like by the current user. */
    public static FavortItem createFavortItem() {
        FavortItem item = new FavortItem();
        item.setUser(currentUser());
        return item;
    }

    private static User currentUser() {
        UserEntivity me = ChatUtils.getCurrentUser();
        return new User(ChatUtils.getCurrentUserId(), me.getNickName(), me.getHeadUrl());
    }
}
