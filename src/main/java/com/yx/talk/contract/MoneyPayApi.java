package com.yx.talk.contract;

import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * paymoney needs orderid and password; getmoney has the same signature as in MoneyApi.
 */
public interface MoneyPayApi {
    Observable<ValidateEntivity> paymoney(String userId, String amount, String password, String orderid);
    Observable<GetmoneyEntivity> getmoney(String userId, String money);
}
