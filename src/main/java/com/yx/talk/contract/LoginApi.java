/*
 * Logs in with account, password, device id and language, and requests a validation number for an
 * area code and phone.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface LoginApi {
    Observable<ValidateEntivity> authLogin(String account, String password, String deviceId, String languageType);
    Observable<ValidateEntivity> getValidateNum(String areaCode, String phone, int type);
}
