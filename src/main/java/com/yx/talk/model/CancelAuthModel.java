package com.yx.talk.model;

import com.base.baselib.entry.LeglizeListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AuthorizationApi;
import com.yx.talk.contract.CancelAuthContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * 当前登录model管理类
 * */
public class CancelAuthModel implements AuthorizationApi, CancelAuthContract.Model {

    @Override
    public Observable<LeglizeListEntivity> getAuthorizations(String userId) {
        // Neither call sends a token. userId alone is passed to identify the user.
        return YunxinService.getInstance().getAuthorizations(userId);
    }

    @Override
    public Observable<ValidateEntivity> getUnAuthorization(String userId, String authUserId) {
        // authUserId is forwarded unchanged.
        return YunxinService.getInstance().getUnAuthorization(userId,authUserId);
    }
}
