package com.yx.talk.model;

import com.base.baselib.entry.IssueBillingEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AdvertApi;
import com.yx.talk.contract.IssueBillingContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Balance, ad submission, nearby count and payment calls, all thin YunxinService delegations.
 */
public class IssueBillingModel implements AdvertApi, IssueBillingContract.Model {
    @Override
    public Observable<String> getBalance(String token) {
        return YunxinService.getInstance().getBalance(token);
    }

    /**
     * lat and lng stay doubles and status stays an int, while the rest are Strings. The argument
     * order must match the service signature.
     */
    @Override
    public Observable<IssueBillingEntivity> getAdver(String token, String userId, String noticeUrl, String price, double lat, double lng, String type, String adMode, String buttonTitle, int status, String landingUrl) {
        return YunxinService.getInstance().getAdver(token, userId, noticeUrl, price,lat,lng ,type,adMode,buttonTitle,status,landingUrl);
    }

    @Override
    public Observable<ValidateEntivity> getNearNum(String token, String userId) {
        return YunxinService.getInstance().getNearNum(token, userId);
    }

    @Override
    public Observable<ValidateEntivity> getPay(String token, String userId, String adId) {
        return YunxinService.getInstance().getPay(token, userId, adId);
    }

}
