package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * The parameter names content and Content differ only by case, so keep the argument order.
 */
public interface ReportApi {
    Observable<ValidateEntivity> getReport(String type,String content, String id, String countryCode,String id1,String id2,String Content);

}
