package com.yx.talk.contract;

import com.base.baselib.entry.sugar.ImFriendEntivity;

import io.reactivex.Observable;

/**
 * Both calls return ImFriendEntivity; acceptRequest also takes filerid and groupid.
 */
public interface FriendApi {
    Observable<ImFriendEntivity> getUserById(String user, String clientId, String newid);
    Observable<ImFriendEntivity> acceptRequest(String userid, String newid, String clientid, String filerid, String groupid);
}
