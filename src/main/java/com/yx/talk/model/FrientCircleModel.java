/*
 * Forwards friend-circle requests to the YunxinService singleton and returns its Observables
 * unchanged. The class keeps no state, so any instance behaves the same as any other.
 */
package com.yx.talk.model;

import com.base.baselib.entry.sugar.MyCircleItem;
import com.yx.talk.contract.FriendCircleService;
import com.yx.talk.contract.FrientCircleContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class FrientCircleModel implements FriendCircleService, FrientCircleContract.Model {

    public Observable<MyCircleItem> getMyFeed(String pageNo, String userId) {
        return YunxinService.getInstance().getmycircle(pageNo, userId);
    }

    @Override
    public Observable<MyCircleItem> getfriendcircle(String pageNo, String friendId) {
        return YunxinService.getInstance().getfriendcircle(pageNo,friendId);
    }

    @Override
    public Observable<String> getfriendcircleback(String userId) {
        return YunxinService.getInstance().getfriendcircleback(userId);
    }
}
