package com.yx.talk.contract;

import com.base.baselib.entry.AATransDetailBean;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Amounts are passed as strings, so the caller handles formatting.
 */
public interface AaTransferApi {

    Observable<AATransDetailBean> aaTransDetail(String type, String userId);

    Observable<ValidateEntivity> aaTransPay(String type, String userId, String amout, String amout2, String remark);
}
