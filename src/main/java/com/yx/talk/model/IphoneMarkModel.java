package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.IphoneMarkContract;
import com.yx.talk.contract.PhoneTagService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Looks up the tag for a phone number via YunxinService; phone is forwarded unchanged.
 */
public class IphoneMarkModel implements PhoneTagService, IphoneMarkContract.Model {
    @Override
    public Observable<ValidateEntivity> getphoneTag(String token, String userId, String phone) {
        return YunxinService.getInstance().getphoneTag(token,userId,phone);
    }
}
