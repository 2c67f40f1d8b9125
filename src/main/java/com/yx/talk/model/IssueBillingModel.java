/*
 * Forwards balance, advert submission, getNearNum and payment requests to the YunxinService
 * singleton. The class has no fields, so the calls may be made in any order, and each returns the
 * service Observable unchanged.
 */
package com.yx.talk.model;

import com.base.baselib.entry.IssueBillingEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AdvertApi;
import com.yx.talk.contract.IssueBillingContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class IssueBillingModel implements AdvertApi, IssueBillingContract.Model {
    @Override
    public Observable<String> getBalance(String userId) {
        // The balance arrives as an Observable<String>, not as a parsed number.
        return YunxinService.getInstance().getBalance(userId);
    }

    /**
     * pointX and pointY stay doubles and total stays an int, while the rest are Strings. The argument
     * order must match the service signature.
     */
    @Override
    public Observable<IssueBillingEntivity> getAdver(String userId, String adverType, String contentType, String content, double pointX, double pointY, String pushTimeStart, String pushTimeEnd, String scope, int total, String pushType) {
        return YunxinService.getInstance().getAdver(userId, adverType, contentType, content,pointX,pointY ,pushTimeStart,pushTimeEnd,scope,total,pushType);
    }

    @Override
    public Observable<ValidateEntivity> getNearNum(String userId, String distance) {
        // distance is passed as a String, so the caller formats it.
        return YunxinService.getInstance().getNearNum(userId, distance);
    }

    @Override
    public Observable<ValidateEntivity> getPay(String userId, String orderId, String payPwd) {
        // Forwards to getPay just as MyIssueBillingModel does: userId, orderId, then payPwd.
        return YunxinService.getInstance().getPay(userId, orderId, payPwd);
    }

}
