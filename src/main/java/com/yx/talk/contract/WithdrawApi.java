package com.yx.talk.contract;

import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * withdraw sends no pay password; validatePayPwd checks it as a separate call.
 */
public interface WithdrawApi {
    Observable<ValidateEntivity> withdraw(String userId, String aliUser, String amount, String payType,String name);
    Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId);
    Observable<String> getBalance(String userId);
}
