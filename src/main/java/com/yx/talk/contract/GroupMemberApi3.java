/*
 * Observable calls to remove a group member, update a member's role, nickname, labels and join
 * time, and fetch the member list.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface GroupMemberApi3 {
    Observable<ValidateEntivity> removeGroupMember(String destId, String groupId, String userId);

    /**
     * All six update fields, joinTime included, are Strings.
     */
    Observable<ValidateEntivity> updateGroupMember(String groupId, String userId, String role, String nickname, String labels, String joinTime);

    /**
     * Same order as GroupApi.getGroupMember.
     */
    Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId, String qid);

}
