/*
 * Sends AA transfer detail lookups and AA payments to the YunxinService singleton, returning its
 * Observables unchanged. The caller subscribes and handles the results.
 */
package com.yx.talk.model;

import com.base.baselib.entry.AATransDetailBean;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AAContract;
import com.yx.talk.contract.AaTransferApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class AAModel implements AaTransferApi, AAContract.Model {
    @Override
    public Observable<AATransDetailBean> aaTransDetail(String transId, String userId) {
        // transId comes before userId. Both are Strings, so swapping them would still compile.
        return YunxinService.getInstance().aaTransDetail(transId,userId);
    }

    @Override
    public Observable<ValidateEntivity> aaTransPay(String amount, String destId, String payPwd, String transId,
                                                   String userId) {
        // payPwd is forwarded as a String. No parsing or range check happens here.
        return YunxinService.getInstance().aaTransPay(amount,destId,payPwd,transId,userId);
    }
}
