package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Removes one member, passing the group invitation code along.
 */
public interface GroupMemberApi {
    Observable<ValidateEntivity> removeGroupMember(String groupId,String invitationcode,String userID);

}
