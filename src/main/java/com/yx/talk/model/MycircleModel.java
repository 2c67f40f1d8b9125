/*
 * Reads the user's and friends' circle feeds and reads or sets the circle background. Each call is
 * forwarded to the YunxinService singleton, and no state is kept.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.yx.talk.contract.CircleApi2;
import com.yx.talk.contract.MycircleContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class MycircleModel implements CircleApi2, MycircleContract.Model {
    public Observable<MyCircleItem> getfriendcircle(String pageNo, String friendId) {
        // Not @Override; pageNo comes first, then friendId, as in FrientCircleModel.
        return YunxinService.getInstance().getfriendcircle(pageNo,friendId);
    }

    @Override
    public Observable<String> getfriendcircleback(String userId) {
        // The background comes back as an Observable<String>.
        return YunxinService.getInstance().getfriendcircleback(userId);
    }

    /**
     * setcircleback takes imgUrl before userId, unlike most models here; keep that order.
     */
    @Override
    public Observable<ValidateEntivity> setcircleback(String imgUrl, String userId) {
        return YunxinService.getInstance().setcircleback(imgUrl,userId);
    }

    @Override
    public Observable<MyCircleItem> getmycircle(String pageNo, String userId) {
        // Passes pageNo before userId, the same call FrientCircleModel.getMyFeed makes.
        return YunxinService.getInstance().getmycircle(pageNo, userId);
    }
}
