package com.yx.talk.model;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.yx.talk.contract.FriendApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Implements FriendApi by passing every argument unchanged to YunxinService.getInstance(), fetched
 * again on each call.
 */
public class NewFriendsModel implements FriendApi{
    @Override
    public Observable<ImFriendEntivity> getUserById(String p, String userid, String kid) {
        return YunxinService.getInstance().getUserById(p,userid,kid);
    }

    @Override
    public Observable<ImFriendEntivity> acceptRequest(String p, String id, String status, String userID, String applyMessage) {
        return YunxinService.getInstance().acceptRequest(p,id,status,userID,applyMessage);
    }

}
