/*
 * Observable calls for password flows: requesting a validation number, recovering the login
 * password, setting a pay password and changing a password.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface PasswordApi {
    Observable<ValidateEntivity> getValidateNum(String unMobile, String type, int status);
    /**
     * Takes seven Strings, among them the validation number, bizSeq and idCardAuthData, and
     * returns an UpdateProfileEntivity.
     */
    Observable<UpdateProfileEntivity> findPwd(String mobile, String pwd, String realName, String codeType, String validateNum, String bizSeq, String idCardAuthData);
    Observable<ValidateEntivity> setPayPwd(String pwd, String userId, String loginPwd);
    Observable<ValidateEntivity> modifyPwd(String oldPwd, String newPwd);
}
