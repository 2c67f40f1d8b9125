package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * The answer, question and fee are sent together with the status in one update.
 */
public interface GroupJoinApi {
    Observable<ValidateEntivity> updateJoinstatus(String answer, String groupId, String question, String status, String userId, String fee);
}
