/*
 * Forwards three requests to YunxinService.getInstance(), each returning the service's Observable
 * untouched. getRecharge and getvxCz take the same three arguments but reach different service
 * methods.
 */
package com.yx.talk.model;

import com.base.baselib.entry.RechargeOrderBean;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.RechargeApi;
import com.yx.talk.contract.RechargeContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class RechargeModel implements RechargeApi, RechargeContract.Model {



    @Override
    public Observable<ValidateEntivity> getRecharge(String userId, String amount, String payType) {
        return YunxinService.getInstance().getRecharge(userId, amount, payType);
    }

    public Observable<ValidateEntivity> getvxCz(String userId, String amount, String payType){
        return YunxinService.getInstance().getvxCz(userId, amount, payType);
    }

    public Observable<RechargeOrderBean> createRechargeOrder(final String payType, String payMode, String money, String accessToken, String referenceId) {
        // The five strings keep their order: payType, payMode, money, accessToken, referenceId.
        // The result is a RechargeOrderBean rather than a ValidateEntivity.
        return YunxinService.getInstance().createRechargeOrder(payType, payMode, money, accessToken, referenceId);
    }
}
