package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Requests a recharge of amount for userId, paid by payType; all three are strings.
 */
public interface RechargeApi {

    Observable<ValidateEntivity> getRecharge(String userId, String amount, String payType);

}
