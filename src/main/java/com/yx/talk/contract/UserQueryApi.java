package com.yx.talk.contract;

import com.base.baselib.entry.SearchUserEntity;

import io.reactivex.Observable;

public interface UserQueryApi {
    /**
     * loginToken comes first here, before userId.
     */
    Observable<SearchUserEntity> queryUser(String loginToken, String userId);
}
