package com.yx.talk.model;

import com.base.baselib.entry.MyIssueBillingitemEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AdvertManageApi;
import com.yx.talk.contract.MyIssueBillingContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Lists, pays for and deletes the user's ads through YunxinService.
 */
public class MyIssueBillingModel implements AdvertManageApi, MyIssueBillingContract.Model {

    @Override
    public Observable<MyIssueBillingitemEntivity> getadver(String token) {
        return YunxinService.getInstance().getadver(token);
    }

    /**
     * This getPay sends token, start and title, whereas IssueBillingModel's getPay sends token,
     * userId and adId.
     */
    @Override
    public Observable<ValidateEntivity> getPay(String token, String start, String title) {
        return YunxinService.getInstance().getPay(token,start,title);
    }

    @Override
    public Observable<ValidateEntivity> getDelectAdver(String token, String chatId) {
        return YunxinService.getInstance().getDelectAdver(token,chatId);
    }
}
