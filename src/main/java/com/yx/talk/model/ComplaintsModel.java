package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ComplaintsContract;
import com.yx.talk.contract.ReportApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class ComplaintsModel implements ReportApi, ComplaintsContract.Model {

    @Override
    public Observable<ValidateEntivity> getReport(String token, String desc, String voucher, String source_type, String source_id,
                                                  String type, String uid) {
        // Seven Strings are forwarded in declared order. source_type and source_id are easy to
        // swap unnoticed.
        return YunxinService.getInstance().getReport(token, desc, voucher, source_type, source_id, type, uid);
    }
}
