/*
 * Groups a withdrawal, a balance lookup and a pay-password check, each forwarded to
 * YunxinService.getInstance() with its arguments unchanged. The class keeps no state, and nothing
 * in it ties the three calls to an order.
 */
package com.yx.talk.model;

import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ReflectContract;
import com.yx.talk.contract.WithdrawApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class ReflectModel implements WithdrawApi, ReflectContract.Model {

    @Override
    public Observable<ValidateEntivity> withdraw(String userId, String aliUser, String amount, String payType, String name) {
        return YunxinService.getInstance().withdraw(userId, aliUser, amount, payType, name);
    }

    @Override
    public Observable<String> getBalance(String userId) {
        return YunxinService.getInstance().getBalance(userId);
    }

    @Override
    public Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId) {
        // validatePayPwd returns CheckCodeOnly, unlike the ValidateEntivity that withdraw returns.
        return YunxinService.getInstance().validatePayPwd(pwd, userId);
    }
}
