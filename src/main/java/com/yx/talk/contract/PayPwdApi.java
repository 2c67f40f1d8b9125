package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Declares setPayPwd, which sends userId, type and oldpaypassword as Strings.
 */
public interface PayPwdApi {
    Observable<ValidateEntivity> setPayPwd(String userId, String type, String oldpaypassword);
}
