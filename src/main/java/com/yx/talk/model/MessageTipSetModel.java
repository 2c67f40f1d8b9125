package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.MessageTipSetContract;
import com.yx.talk.contract.PrivacyApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * endDate and type are forwarded as Strings; no date parsing happens here.
 */
public class MessageTipSetModel implements PrivacyApi, MessageTipSetContract.Model {
    @Override
    public Observable<ValidateEntivity> updatePrivateSetting(String token, String userId, String endDate, String type) {
        return YunxinService.getInstance().updatePrivateSetting(token,userId,endDate,type);
    }
}
