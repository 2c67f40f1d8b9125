package com.yx.talk.contract;

import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;

import io.reactivex.Observable;

/**
 * paytransfer is keyed by transCode and payPwd only; no userId is passed.
 */
public interface MoneyApi {
    Observable<String> getBalance(String userId);
    Observable<PayTransferEntivity> paytransfer(String transCode, String payPwd);
    Observable<GetmoneyEntivity> getmoney(String userId, String money);
}
