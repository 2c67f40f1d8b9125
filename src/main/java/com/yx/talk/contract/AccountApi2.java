package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * cancelAccount takes only vcode; no userId is passed.
 */
public interface AccountApi2 {
    Observable<ValidateEntivity> getValidateNum(String unMobile, String type, int vcodeType);
    Observable<ValidateEntivity> cancelAccount(String vcode);
}
