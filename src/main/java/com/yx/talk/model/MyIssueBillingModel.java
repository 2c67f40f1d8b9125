/*
 * Lists adverts, pays an order and deletes an advert. Each is a direct call on the YunxinService
 * singleton that returns its Observable.
 */
package com.yx.talk.model;

import com.base.baselib.entry.MyIssueBillingitemEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AdvertManageApi;
import com.yx.talk.contract.MyIssueBillingContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class MyIssueBillingModel implements AdvertManageApi, MyIssueBillingContract.Model {

    @Override
    public Observable<MyIssueBillingitemEntivity> getadver(String userId) {
        // getadver, in lower case, is the list call and is separate from IssueBillingModel's
        // getAdver.
        return YunxinService.getInstance().getadver(userId);
    }

    @Override
    public Observable<ValidateEntivity> getPay(String userId, String orderId, String payPwd) {
        return YunxinService.getInstance().getPay(userId,orderId,payPwd);
    }

    @Override
    public Observable<ValidateEntivity> getDelectAdver(String userId, String adverId) {
        // Sends userId first, then adverId.
        return YunxinService.getInstance().getDelectAdver(userId,adverId);
    }
}
