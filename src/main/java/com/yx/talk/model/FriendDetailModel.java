package com.yx.talk.model;

import com.base.baselib.entry.Circlepreview;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.yx.talk.contract.FriendService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class FriendDetailModel implements FriendService {

    @Override
    public Observable<ImFriendEntivity> getFriendDetailById(String token,String userId) {
        return YunxinService.getInstance().getFriendDetailById(token,userId);
    }

    @Override
    public Observable<ValidateEntivity> delFriend(String token,String accid) {
        return YunxinService.getInstance().delFriend(token,accid);
    }

    @Override
    public Observable<ImFriendEntivity> getUserById(String userId, String phone,  String keyword) {
        // getUserById sends keyword as its third value and getUserDetailById sends accid.
        // Otherwise the two are identical.
        return YunxinService.getInstance().getUserById(userId, phone, keyword);
    }

    @Override
    public Observable<ImFriendEntivity> getUserDetailById(String userId, String phone,  String accid) {
        return YunxinService.getInstance().getUserDetailById(userId, phone, accid);
    }


    /**
     * Not declared in FriendService, so only code holding a FriendDetailModel can call it.
     */
    public Observable<ImFriendEntivity> acceptRequest(String token,String method, String qrcodeId, String userId, String accid ) {
        return YunxinService.getInstance().acceptRequest(token,method, qrcodeId, userId, accid);
    }

    public Observable<ValidateEntivity> setBlock(String token, String accid){
        // Forwards to the service's setBlack. The local name differs by one letter.
        return YunxinService.getInstance().setBlack(token,accid);
    }

    @Override
    public Observable<Circlepreview> getpreview(String token, String userId) {
        // Preview uses the same token-plus-userId shape as getFriendDetailById.
        return YunxinService.getInstance().getpreview(token, userId);
    }
}
