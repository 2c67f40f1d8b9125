/*
 * Implements ModifyIdApi by passing qxNo unchanged to YunxinService.getInstance().getModifyId and
 * returning that Observable, with no state kept.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ModifyIdApi;
import com.yx.talk.contract.QxNoContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class QxNoModel implements ModifyIdApi, QxNoContract.Model {

    @Override
    public Observable<ValidateEntivity> getModifyId(String qxNo) {
        return YunxinService.getInstance().getModifyId(qxNo);
    }
}
