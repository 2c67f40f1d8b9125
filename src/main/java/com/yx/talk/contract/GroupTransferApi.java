package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface GroupTransferApi {
    /**
     * All six member fields are Strings, joinTime included, as in the other updateGroupMember
     * contracts.
     */
    Observable<ValidateEntivity> updateGroupMember(String groupId, String userId, String role, String nickname, String labels, String joinTime);

    Observable<ValidateEntivity> transGroupConfirm(String groupId, String userId, String loginToken);

}
