package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface GroupTransferApi {
    /**
     * All six member fields are Strings, inviterId included, as in the other updateGroupMember
     * contracts.
     */
    Observable<ValidateEntivity> updateGroupMember(String destId, String groupId, String ope, String type, String userId, String inviterId);

    Observable<ValidateEntivity> transGroupConfirm(String groupId, String userId, String accept);

}
