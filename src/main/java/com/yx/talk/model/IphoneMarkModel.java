package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.IphoneMarkContract;
import com.yx.talk.contract.PhoneTagService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Looks up the tag for a phone number via YunxinService; telphone is forwarded unchanged.
 */
public class IphoneMarkModel implements PhoneTagService, IphoneMarkContract.Model {
    @Override
    public Observable<ValidateEntivity> getphoneTag(String telphone, String userId, String tagType) {
        return YunxinService.getInstance().getphoneTag(telphone,userId,tagType);
    }
}
