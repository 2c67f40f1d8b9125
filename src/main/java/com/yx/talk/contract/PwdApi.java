package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * authorize is an int in getValidateNum but a String in setPayPwd.
 */
public interface PwdApi {
    Observable<ValidateEntivity> getValidateNum(String phone, String type, int authorize);
    Observable<ValidateEntivity> setModifyPwd(String validateNum, String phone);
    Observable<ValidateEntivity> setPayPwd(String validateNum, String phone, String authorize);
}
