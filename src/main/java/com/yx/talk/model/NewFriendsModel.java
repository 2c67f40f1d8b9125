/*
 * Implements FriendApi by forwarding each call to YunxinService.getInstance() and returning the
 * Observable it gives back. It holds no fields and changes no arguments.
 */
package com.yx.talk.model;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.yx.talk.contract.FriendApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class NewFriendsModel implements FriendApi{
    @Override
    public Observable<ImFriendEntivity> getUserById(String userId, String destId, String yxId) {
        return YunxinService.getInstance().getUserById(userId,destId,yxId);
    }

    @Override
    public Observable<ImFriendEntivity> acceptRequest(String destId, String destType, String friendGroupId, String groupId, String userId) {
        // Arguments keep the declared order: destId, destType, friendGroupId, groupId, userId.
        return YunxinService.getInstance().acceptRequest(destId,destType,friendGroupId,groupId,userId);
    }

}
