/*
 * Updates an existing label's name and friend list by handing the values to the YunxinService
 * singleton.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.LabelSettingContract;
import com.yx.talk.contract.LabelUpdateApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * lableName is a single String, forwarded unchanged with lableId and friendIds.
 */
public class LabelSettingModel implements LabelUpdateApi, LabelSettingContract.Model {
    @Override
    public Observable<ValidateEntivity> updateLable(String lableId, String friendIds, String lableName) {
        // lableId leads, then friendIds, then lableName, matching the service order.
        return YunxinService.getInstance().updateLable(lableId,friendIds,lableName);
    }
}
