package com.yx.talk.contract;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;

import io.reactivex.Observable;

/**
 * Group lookups keyed by gid; every call passes the caller's userId and token alongside it.
 */
public interface GroupInfoApi {
    Observable<ImGroupEntivity> getGroupById(String userId, String token, String gid);
    Observable<SearchGroupUserEntity> getGroupMember(String userId, String token, String gid);
    Observable<ValidateEntivity> requestGroupJoin(String userId, String token, String gid);
}
