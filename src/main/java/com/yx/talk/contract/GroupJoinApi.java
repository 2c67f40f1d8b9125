package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Both validation way arguments are sent together in one status update.
 */
public interface GroupJoinApi {
    Observable<ValidateEntivity> updateJoinstatus(String joinStatus, String groupId, String invitationcode, String source, String validateWay, String validateWay2);
}
