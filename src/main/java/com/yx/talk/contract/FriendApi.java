package com.yx.talk.contract;

import com.base.baselib.entry.sugar.ImFriendEntivity;

import io.reactivex.Observable;

/**
 * Both calls return ImFriendEntivity; acceptRequest also takes friendGroupId and groupId.
 */
public interface FriendApi {
    Observable<ImFriendEntivity> getUserById(String userId, String destId, String yxId);
    Observable<ImFriendEntivity> acceptRequest(String destId, String destType, String friendGroupId, String groupId, String userId);
}
