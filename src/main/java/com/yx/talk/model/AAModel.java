package com.yx.talk.model;

import com.base.baselib.entry.AATransDetailBean;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.AAContract;
import com.yx.talk.contract.AaTransferApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Stateless adapter. Each method forwards its arguments unchanged to the shared YunxinService
 * instance.
 */
public class AAModel implements AaTransferApi, AAContract.Model {
    @Override
    public Observable<AATransDetailBean> aaTransDetail(String token, String billId) {
        return YunxinService.getInstance().aaTransDetail(token,billId);
    }

    @Override
    public Observable<ValidateEntivity> aaTransPay(String token, String billId, String amount, String accid,
                                                   String remark) {
        // amount is forwarded as a String. No parsing or range check happens here.
        return YunxinService.getInstance().aaTransPay(token,billId,amount,accid,remark);
    }
}
