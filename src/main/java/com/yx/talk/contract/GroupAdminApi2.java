package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface GroupAdminApi2 {
    Observable<ValidateEntivity> updateGroupMember(String destId, String groupId, String ope, String type, String userId, String inviterId);

    Observable<ValidateEntivity> setGroupAdmin(String groupId, String userId, String role, String loginToken);

    /**
     * transGroup takes userId between groupId and destId, with no role argument.
     */
    Observable<ValidateEntivity> transGroup(String groupId, String userId, String destId);
}
