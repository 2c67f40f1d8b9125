package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * All seven values are positional Strings, so keep the argument order.
 */
public interface ReportApi {
    Observable<ValidateEntivity> getReport(String userId,String evidence, String description, String reportPerId,String reportGroupId,String reportType,String content);

}
