package com.yx.talk.contract;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;

import io.reactivex.Observable;

/**
 * Group lookups keyed by groupId; every call passes the caller's userId alongside it.
 */
public interface GroupInfoApi {
    Observable<ImGroupEntivity> getGroupById(String groupId, String userId, String qid);
    Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId, String qid);
    Observable<ValidateEntivity> requestGroupJoin(String answer, String groupId, String userId);
}
