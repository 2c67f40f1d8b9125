package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.LabelSettingContract;
import com.yx.talk.contract.LabelUpdateApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * labels is a single String, forwarded unchanged with token and userId.
 */
public class LabelSettingModel implements LabelUpdateApi, LabelSettingContract.Model {
    @Override
    public Observable<ValidateEntivity> updateLable(String token, String userId, String labels) {
        return YunxinService.getInstance().updateLable(token,userId,labels);
    }
}
