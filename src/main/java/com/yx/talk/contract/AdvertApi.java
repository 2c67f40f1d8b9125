/*
 * Advert requests: the balance as a String, and publishing an advert with its content, map
 * coordinates, push time window, scope, total and push type. It also covers paying an order with
 * the pay password and getting a count for a distance.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.IssueBillingEntivity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface AdvertApi {
    Observable<String> getBalance(String userId);

    Observable<IssueBillingEntivity> getAdver(String userId, String adverType, String contentType, String content, double pointX,
                                              double pointY, String pushTimeStart, String pushTimeEnd, String scope, int total,String pushType);

    Observable<ValidateEntivity> getPay(String userId, String orderId, String payPwd);

    Observable<ValidateEntivity> getNearNum(String userId, String distance);

}
