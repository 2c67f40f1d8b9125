/*
 * Removes a user from the blacklist by forwarding destId and userId to the YunxinService singleton
 * and returning its Observable.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.BlackFriendContract;
import com.yx.talk.contract.BlacklistApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class BlackFriendModel implements BlacklistApi, BlackFriendContract.Model {
    @Override
    public Observable<ValidateEntivity> removeBlack(String destId,String userId) {
        return YunxinService.getInstance().removeBlack(destId,userId);
    }
}
