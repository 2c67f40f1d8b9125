/*
 * Saves privacy and notification settings by passing the four values to the YunxinService
 * singleton's updatePrivateSetting.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.MessageTipSetContract;
import com.yx.talk.contract.PrivacyApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * All four values are forwarded as Strings; nothing is parsed here.
 */
public class MessageTipSetModel implements PrivacyApi, MessageTipSetContract.Model {
    @Override
    public Observable<ValidateEntivity> updatePrivateSetting(String needAuth, String newNotification, String searchMobile, String userId) {
        // userId goes last, after needAuth, newNotification and searchMobile.
        return YunxinService.getInstance().updatePrivateSetting(needAuth,newNotification,searchMobile,userId);
    }
}
