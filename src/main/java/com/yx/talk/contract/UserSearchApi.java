package com.yx.talk.contract;

import com.base.baselib.entry.SearchUserSingle;

import io.reactivex.Observable;

/**
 * Looks up one user by unMobile; the result is a SearchUserSingle.
 */
public interface UserSearchApi {
    Observable<SearchUserSingle> queryUser(String userId, String unMobile);
}
