/*
 * Declares one call that adds members to a group and emits a ValidateEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * inviteIds is a single String.
 */
public interface GroupMemberApi2 {
    Observable<ValidateEntivity> addGroupMember(String groupId, String inviteIds, String userId);
}
