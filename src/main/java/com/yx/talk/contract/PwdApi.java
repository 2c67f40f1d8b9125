package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * status is an int in getValidateNum; every other value is a String.
 */
public interface PwdApi {
    Observable<ValidateEntivity> getValidateNum(String unMobile, String type, int status);
    Observable<ValidateEntivity> setModifyPwd(String oldPwd, String newPwd);
    Observable<ValidateEntivity> setPayPwd(String pwd, String userId, String loginPwd);
}
