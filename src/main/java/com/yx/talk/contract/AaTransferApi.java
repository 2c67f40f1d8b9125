/*
 * Network calls for an AA transfer: fetching its details and paying a share with the pay password,
 * each returned as an RxJava Observable.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.AATransDetailBean;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface AaTransferApi {

    Observable<AATransDetailBean> aaTransDetail(String transId, String userId);

    Observable<ValidateEntivity> aaTransPay(String amount, String destId, String payPwd, String transId, String userId);
}
