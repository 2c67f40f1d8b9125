package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * getValidateNum here takes an int third argument, unlike the String variants elsewhere.
 */
public interface ModifyAuthApi {
    Observable<ValidateEntivity> updateAuth(String userId, String realname, String idtype,String idcard, String validatenum, String password, String verify, String department);
    Observable<ValidateEntivity> getValidateNum(String phone, String invite, int userId);
}
