package com.yx.talk.contract;

import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;

import io.reactivex.Observable;

/**
 * paytransfer and getmoney each send an amount and a userId.
 */
public interface MoneyApi {
    Observable<String> getBalance(String userId);
    Observable<PayTransferEntivity> paytransfer(String amount, String userId);
    Observable<GetmoneyEntivity> getmoney(String amount, String userId);
}
