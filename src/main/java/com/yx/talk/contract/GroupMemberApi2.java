package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * user is a single String; no gid parameter appears in this call.
 */
public interface GroupMemberApi2 {
    Observable<ValidateEntivity> addGroupMember(String userId, String token, String user);
}
