package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.yx.talk.contract.CircleApi2;
import com.yx.talk.contract.MycircleContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Circle feed, background and own-circle calls, all forwarded to YunxinService.
 */
public class MycircleModel implements CircleApi2, MycircleContract.Model {
    public Observable<MyCircleItem> getfriendcircle(String userId, String circleId) {
        return YunxinService.getInstance().getfriendcircle(userId,circleId);
    }

    @Override
    public Observable<String> getfriendcircleback(String circleId) {
        return YunxinService.getInstance().getfriendcircleback(circleId);
    }

    /**
     * setcircleback takes userId before token, unlike most models here; keep that order.
     */
    @Override
    public Observable<ValidateEntivity> setcircleback(String userId, String token) {
        return YunxinService.getInstance().setcircleback(userId,token);
    }

    @Override
    public Observable<MyCircleItem> getmycircle(String userId, String circleId) {
        return YunxinService.getInstance().getmycircle(userId, circleId);
    }
}
