/*
 * RxJava Observable calls to list a user's authorizations and to revoke one, keyed by userId and
 * authUserId.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.LeglizeListEntivity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface AuthorizationApi {
    Observable<LeglizeListEntivity> getAuthorizations(String userId);
    Observable<ValidateEntivity> getUnAuthorization(String userId, String authUserId);
}
