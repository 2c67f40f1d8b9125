/*
 * Delegates three money calls, getmoney, paymoney and paytransfer, to the YunxinService singleton.
 * Each returns the service Observable unchanged.
 */
package com.yx.talk.model;

import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AmoutContract;
import com.yx.talk.contract.MoneyPayApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class AmoutModel implements MoneyPayApi, AmoutContract.Model {
    @Override
    public Observable<GetmoneyEntivity> getmoney(String amount,String userId) {
        // Only amount and userId are sent. The result type is GetmoneyEntivity rather than the
        // plain ValidateEntivity.
        return YunxinService.getInstance().getmoney(amount,userId);
    }

    @Override
    public Observable<ValidateEntivity> paymoney(String amount,String destId, String userId,String payPwd) {
        // destId and userId go through unchanged. No formatting is applied here.
        return YunxinService.getInstance().paymoney(amount,destId,userId,payPwd);
    }

    public Observable<PayTransferEntivity> paytransfer(String amount,String userId){
        // Returns a PayTransferEntivity built from amount and userId alone, with no password
        // argument.
        return YunxinService.getInstance().paytransfer(amount,userId);
    }
}
