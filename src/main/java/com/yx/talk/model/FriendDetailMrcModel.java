/*
 * Block, unblock and delete-friend calls for a contact. Each forwards destId or blockId, plus
 * userId, to the YunxinService singleton.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.FriendBlockService;
import com.yx.talk.contract.FriendDetailMrcContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class FriendDetailMrcModel implements FriendBlockService, FriendDetailMrcContract.Model {


    @Override
    public Observable<ValidateEntivity> setBlock(String blockId ,String userId){
        // setBlock maps to the service's setBlack, the same mapping used in FriendDetailModel.
        return YunxinService.getInstance().setBlack(blockId,userId);
    }

    @Override
    public Observable<ValidateEntivity> removeBlack(String destId, String userId) {
        return YunxinService.getInstance().removeBlack(destId,userId);
    }

    @Override
    public Observable<ValidateEntivity> delFriend(String destId, String userId) {
        return YunxinService.getInstance().delFriend(destId,userId);
    }
}
