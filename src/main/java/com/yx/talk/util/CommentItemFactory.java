package com.yx.talk.util;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.entivity.bean.CommentItem;
import com.yx.talk.entivity.model.FavortItem;
import com.yx.talk.entivity.model.User;

/**
 * Builds the items the group member grids and lists show: a detached copy of a member, so that the
 * grid's placeholder entries and selection flags never touch the stored friend rows; and the comments
 * and likes the moments screens add to a post on behalf of the signed-in user.
 */
public class CommentItemFactory {

    public static ImFriendEntivity convert(ImFriendEntivity friend) {
        ImFriendEntivity item = new ImFriendEntivity();
        item.setUserId(friend.getUserId());
        item.setIMNo("1"); // the grid adapters draw a member for IMNo "1" ("2" and "3" are action tiles)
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

    /** The signed-in user as the author of a comment or like. */
    private static User currentUser() {
        UserEntivity me = ChatUtils.getCurrentUser();
        return me == null ? new User(ChatUtils.getCurrentUserId(), "", "")
                : new User(ChatUtils.getCurrentUserId(), me.getNickName(), me.getHeadUrl());
    }

    /** A comment on a moments post, answering nobody. */
    public static CommentItem createPublicComment(String content) {
        return createReplyComment(null, content);
    }

    /** A comment on a moments post answering replyUser. */
    public static CommentItem createReplyComment(User replyUser, String content) {
        CommentItem item = new CommentItem();
        item.setContent(content);
        item.setUser(currentUser());
        item.setToReplyUser(replyUser);
        return item;
    }

    /** A like on a moments post by the signed-in user. */
    public static FavortItem createFavortItem() {
        FavortItem item = new FavortItem();
        item.setUser(currentUser());
        return item;
    }
}
