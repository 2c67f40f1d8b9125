package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface PaymentApi {
    Observable<String> getBalance(String userId);
    /**
     * amount is a String; the signature matches GroupApi.paymoney.
     */
    Observable<ValidateEntivity> paymoney(String amount, String destId, String userId, String payPwd);
}
