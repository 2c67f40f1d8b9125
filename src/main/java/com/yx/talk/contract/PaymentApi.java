package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface PaymentApi {
    Observable<String> getBalance(String walletId);
    /**
     * Amount and wallet id are Strings; the signature matches GroupApi.paymoney.
     */
    Observable<ValidateEntivity> paymoney(String walletid, String userId, String amount, String payPassword);
}
