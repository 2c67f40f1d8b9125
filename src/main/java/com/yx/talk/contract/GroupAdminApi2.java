package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface GroupAdminApi2 {
    Observable<ValidateEntivity> updateGroupMember(String groupId, String userId, String role, String nickname, String labels, String joinTime);

    Observable<ValidateEntivity> setGroupAdmin(String groupId, String userId, String role, String loginToken);

    /**
     * transGroup takes a bare id between groupId and loginToken, with no role argument.
     */
    Observable<ValidateEntivity> transGroup(String groupId, String id, String loginToken);
}
