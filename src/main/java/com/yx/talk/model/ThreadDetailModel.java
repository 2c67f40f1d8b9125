package com.yx.talk.model;

import com.base.baselib.entry.SearchUserEntity;
import com.yx.talk.contract.ThreadDetailContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class ThreadDetailModel implements ThreadDetailContract.Model {

    /**
     * Makes the same YunxinService.queryUser call as NewSmsModel, with friend as the second
     * argument.
     */
    public Observable<SearchUserEntity> queryUser(String p, String friend) {
        return YunxinService.getInstance().queryUser(p,friend);
    }
}
