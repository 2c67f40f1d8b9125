package com.yx.talk.model;

import com.base.baselib.entry.SearchUserEntity;
import com.yx.talk.contract.ThreadDetailContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class ThreadDetailModel implements ThreadDetailContract.Model {

    /**
     * Makes the same YunxinService.queryUser call as NewSmsModel, with unMobile as the second
     * argument.
     */
    public Observable<SearchUserEntity> queryUser(String userId, String unMobile) {
        return YunxinService.getInstance().queryUser(userId,unMobile);
    }
}
