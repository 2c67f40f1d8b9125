package com.yx.talk.contract;

import com.base.baselib.entry.SearchUserEntity;

import io.reactivex.Observable;

public interface UserQueryApi {
    /**
     * userId comes first here, before unMobile.
     */
    Observable<SearchUserEntity> queryUser(String userId, String unMobile);
}
