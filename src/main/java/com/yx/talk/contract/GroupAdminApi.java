package com.yx.talk.contract;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Both group-admin calls send userId and token. setGroupAdmin passes isAdmin as a String, with
 * friendId naming the member.
 */
public interface GroupAdminApi {
    Observable<ValidateEntivity> setGroupAdmin(String userId, String token,String isAdmin, String friendId);
    Observable<SearchGroupUserEntity> getGroupMember(String userId, String token, String gid);
}
