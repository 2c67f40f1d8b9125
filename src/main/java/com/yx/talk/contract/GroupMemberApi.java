package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Removes one member, passing the groupId along.
 */
public interface GroupMemberApi {
    Observable<ValidateEntivity> removeGroupMember(String destId,String groupId,String userId);

}
