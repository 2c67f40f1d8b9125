package com.yx.talk.model;

import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ReflectContract;
import com.yx.talk.contract.WithdrawApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Implements WithdrawApi. Its balance and pay-password checks use the same YunxinService calls as
 * the red-packet models.
 */
public class ReflectModel implements WithdrawApi, ReflectContract.Model {

    @Override
    public Observable<ValidateEntivity> withdraw(String d1, String d2,String p, String s, String re) {
        // d1, d2, p, s and re are passed on in this order.
        return YunxinService.getInstance().withdraw(d1, d2,p, s, re);
    }

    @Override
    public Observable<String> getBalance(String s) {
        return YunxinService.getInstance().getBalance(s);
    }

    @Override
    public Observable<CheckCodeOnly> validatePayPwd(String p, String s) {
        return YunxinService.getInstance().validatePayPwd(p,s);
    }
}
