package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ComplaintsContract;
import com.yx.talk.contract.ReportApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class ComplaintsModel implements ReportApi, ComplaintsContract.Model {

    @Override
    public Observable<ValidateEntivity> getReport(String userId, String evidence, String description, String reportPerId, String reportGroupId,
                                                  String reportType, String content) {
        // Seven Strings are forwarded in declared order. reportPerId and reportGroupId are easy to
        // swap unnoticed.
        return YunxinService.getInstance().getReport(userId, evidence, description, reportPerId, reportGroupId, reportType, content);
    }
}
