package com.yx.talk.contract;

import com.base.baselib.entry.MyIssueBillingitemEntivity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * getPay here takes userId, orderId and payPwd, in the same order as AdvertApi.getPay.
 */
public interface AdvertManageApi {

    Observable<MyIssueBillingitemEntivity> getadver(String userId);

    Observable<ValidateEntivity> getDelectAdver(String userId, String adverId);

    Observable<ValidateEntivity> getPay(String userId, String orderId, String payPwd);


}
