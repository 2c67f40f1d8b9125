/*
 * Also serves as NewSmsContract.Model. It holds no state, so each queryUser call fetches
 * YunxinService.getInstance() anew and returns that Observable directly.
 */
package com.yx.talk.model;

import com.base.baselib.entry.SearchUserEntity;
import com.yx.talk.contract.NewSmsContract;
import com.yx.talk.contract.UserQueryApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Implements UserQueryApi. queryUser passes userId and unMobile to YunxinService.queryUser.
 */
public class NewSmsModel implements UserQueryApi, NewSmsContract.Model {
    @Override
    public Observable<SearchUserEntity> queryUser(String userId, String unMobile) {
        return YunxinService.getInstance().queryUser(userId,unMobile);
    }
}
