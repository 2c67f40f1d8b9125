/*
 * Forwards balance lookups and payments to YunxinService.getInstance() and returns each Observable
 * directly. The class keeps no fields, so calls share no state.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.PayContract;
import com.yx.talk.contract.PaymentApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class PayModel implements PaymentApi, PayContract.Model {
    @Override
    public Observable<String> getBalance(String userId) {
        // The balance comes back typed as a plain String rather than an entity class.
        return YunxinService.getInstance().getBalance(userId);
    }

    @Override
    public Observable<ValidateEntivity> paymoney(String amount, String destId, String userId, String payPwd) {
        // Arguments keep the service's order: amount, destId, userId, payPwd.
        return YunxinService.getInstance().paymoney(amount,destId, userId, payPwd);
    }
}
