package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Confirms a recharge with the order id and price as strings.
 */
public interface RechargeApi {

    Observable<ValidateEntivity> getRecharge(String userId, String orderId, String price);

}
