package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * getAuth sends the identity details together with a validatenum and password in one call.
 */
public interface AuthApi {
    Observable<ValidateEntivity> getAuth(String userId, String name, String idcard, String phone, String validatenum,String password);
    Observable<ValidateEntivity> getAuthNote(String userId);
    Observable<ValidateEntivity> getAuthorization(String userId,String showGroup);

}
