package com.yx.talk.contract;

import com.base.baselib.entry.MyIssueBillingitemEntivity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * getPay here takes content, amount, type, which is a different order from AdvertApi.getPay.
 */
public interface AdvertManageApi {

    Observable<MyIssueBillingitemEntivity> getadver(String userId);

    Observable<ValidateEntivity> getDelectAdver(String advertId, String groupId);

    Observable<ValidateEntivity> getPay(String content, String amount, String type);


}
