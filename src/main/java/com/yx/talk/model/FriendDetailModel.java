/*
 * Friend-detail model implementing FriendService. It covers friend and user lookups, deletion,
 * request acceptance, blocking and a circle preview, all forwarded to the YunxinService singleton.
 */
package com.yx.talk.model;

import com.base.baselib.entry.Circlepreview;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.yx.talk.contract.FriendService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class FriendDetailModel implements FriendService {

    @Override
    public Observable<ImFriendEntivity> getFriendDetailById(String destId,String yxId) {
        // getFriendDetailById takes destId and yxId, with no userId.
        return YunxinService.getInstance().getFriendDetailById(destId,yxId);
    }

    @Override
    public Observable<ValidateEntivity> delFriend(String destId,String userId) {
        return YunxinService.getInstance().delFriend(destId,userId);
    }

    @Override
    public Observable<ImFriendEntivity> getUserById(String userId, String destId,  String yxId) {
        // getUserById and getUserDetailById share the userId, destId, yxId order but call
        // different service methods.
        return YunxinService.getInstance().getUserById(userId, destId, yxId);
    }

    @Override
    public Observable<ImFriendEntivity> getUserDetailById(String userId, String destId,  String yxId) {
        return YunxinService.getInstance().getUserDetailById(userId, destId, yxId);
    }


    public Observable<ImFriendEntivity> acceptRequest(String destId,String destType, String friendGroupId, String groupId, String userId ) {
        // acceptRequest returns an ImFriendEntivity rather than a ValidateEntivity. Its five
        // Strings go through in declared order.
        return YunxinService.getInstance().acceptRequest(destId,destType, friendGroupId, groupId, userId);
    }

    public Observable<ValidateEntivity> setBlock(String blockId, String userId){
        // setBlock calls the service's setBlack, passing blockId and userId in the same order.
        return YunxinService.getInstance().setBlack(blockId,userId);
    }

    @Override
    public Observable<Circlepreview> getpreview(String userId, String destId) {
        return YunxinService.getInstance().getpreview(userId, destId);
    }
}
