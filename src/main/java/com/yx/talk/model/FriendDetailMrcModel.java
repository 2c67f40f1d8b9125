package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.FriendBlockService;
import com.yx.talk.contract.FriendDetailMrcContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * The block, unblock and delete calls duplicate those in FriendDetailModel and BlackFriendModel.
 * Keep them in step.
 */
public class FriendDetailMrcModel implements FriendBlockService, FriendDetailMrcContract.Model {


    @Override
    public Observable<ValidateEntivity> setBlock(String token ,String accid){
        // setBlock maps onto the service's setBlack.
        return YunxinService.getInstance().setBlack(token,accid);
    }

    @Override
    public Observable<ValidateEntivity> removeBlack(String token, String accid) {
        return YunxinService.getInstance().removeBlack(token,accid);
    }

    @Override
    public Observable<ValidateEntivity> delFriend(String token, String accid) {
        return YunxinService.getInstance().delFriend(token,accid);
    }
}
