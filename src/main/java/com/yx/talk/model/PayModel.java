package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.PayContract;
import com.yx.talk.contract.PaymentApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Implements PaymentApi. Both calls go straight to YunxinService.
 */
public class PayModel implements PaymentApi, PayContract.Model {
    @Override
    public Observable<String> getBalance(String p) {
        return YunxinService.getInstance().getBalance(p);
    }

    @Override
    public Observable<ValidateEntivity> paymoney(String accessToken, String orderno, String payPwd, String money) {
        // Arguments keep the service's order: accessToken, orderno, payPwd, money.
        return YunxinService.getInstance().paymoney(accessToken,orderno, payPwd, money);
    }
}
