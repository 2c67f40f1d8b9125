package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Declares an auth update that sends eight Strings, including two ID-card image values, and a code
 * request with an int flag.
 */
public interface ModifyAuthApi {
    Observable<ValidateEntivity> updateAuth(String name, String userId, String idNo,String mobile, String realUrl, String version, String idcardFront, String idcardBack);
    Observable<ValidateEntivity> getValidateNum(String unMobile, String type, int flag);
}
