package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * getAuth sends the enterprise name, legal person and document images in one call.
 */
public interface AuthApi {
    Observable<ValidateEntivity> getAuth(String userId, String enterpriceName, String jurPer, String businessLicense, String idCardReverse,String idCardFront);
    Observable<ValidateEntivity> getAuthNote(String userId);
    Observable<ValidateEntivity> getAuthorization(String userId,String authUserId);

}
