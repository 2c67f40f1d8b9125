package com.yx.talk.contract;

import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * paymoney needs destId and payPwd; getmoney has the same signature as in MoneyApi.
 */
public interface MoneyPayApi {
    Observable<ValidateEntivity> paymoney(String amount, String destId, String userId, String payPwd);
    Observable<GetmoneyEntivity> getmoney(String amount, String userId);
}
