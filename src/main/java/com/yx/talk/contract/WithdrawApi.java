package com.yx.talk.contract;

import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * withdraw takes paypassword directly, even though validatePayPwd exists as a separate call.
 */
public interface WithdrawApi {
    Observable<ValidateEntivity> withdraw(String userId, String cardId, String money, String paypassword,String phone);
    Observable<CheckCodeOnly> validatePayPwd(String userId, String paypassword);
    Observable<String> getBalance(String userId);
}
