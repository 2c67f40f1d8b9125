package com.yx.talk.contract;

import com.base.baselib.entry.IssueBillingEntivity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * getBalance has the same signature as in BalanceApi, but changing one does not change the other.
 */
public interface AdvertApi {
    Observable<String> getBalance(String userId);

    Observable<IssueBillingEntivity> getAdver(String type, String content, String amount, String userId, double lat,
                                              double lng, String address, String businessId, String district, int comeFrom,String payPass);

    Observable<ValidateEntivity> getPay(String type, String content, String amount);

    Observable<ValidateEntivity> getNearNum(String id, String amount);

}
