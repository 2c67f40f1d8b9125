/*
 * Implements UserSearchApi.queryUser through YunxinService.queryUserNew rather than queryUser, so
 * results arrive as SearchUserSingle, not the SearchUserEntity used by NewSmsModel.
 */
package com.yx.talk.model;

import com.base.baselib.entry.SearchUserSingle;
import com.yx.talk.contract.SeachFriendsContract;
import com.yx.talk.contract.UserSearchApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SeachFriendsModel implements UserSearchApi, SeachFriendsContract.Model {
    @Override
    public Observable<SearchUserSingle> queryUser(String userId, String unMobile) {
        return YunxinService.getInstance().queryUserNew(userId, unMobile);
    }
}
