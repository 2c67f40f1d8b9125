package com.yx.talk.model;

import com.base.baselib.entry.sugar.MyCircleItem;
import com.yx.talk.contract.FriendCircleService;
import com.yx.talk.contract.FrientCircleContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Forwards friend-circle calls to the shared YunxinService instance and returns its Observables
 * unchanged, adding no scheduling or error handling.
 */
public class FrientCircleModel implements FriendCircleService, FrientCircleContract.Model {

    public Observable<MyCircleItem> getMyFeed(String myUserId, String token) {
        return YunxinService.getInstance().getmycircle(myUserId, token);
    }

    @Override
    public Observable<MyCircleItem> getfriendcircle(String userId, String circleId) {
        return YunxinService.getInstance().getfriendcircle(userId,circleId);
    }

    @Override
    public Observable<String> getfriendcircleback(String circleId) {
        return YunxinService.getInstance().getfriendcircleback(circleId);
    }
}
