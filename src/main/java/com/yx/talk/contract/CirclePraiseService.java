/*
 * Calls for getparise, delparise and addcolaction, each emitting a ValidateEntivity; delparise
 * needs only feedId and userId, while getparise also sends both yxId values.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface CirclePraiseService {

    Observable<ValidateEntivity> getparise(String userId, String feedId, String myYxId, String friendYxId);

    Observable<ValidateEntivity> delparise(String feedId, String userId);

    Observable<ValidateEntivity> addcolaction(String encodetitle,String encodecontent,String token, String uid, String company, String position);

}
