/*
 * Forwards a four-string setting update to YunxinService.getInstance() and returns the service's
 * Observable as is, with no fields kept. Every value travels as a String, so callers choose the
 * text form before calling.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.PrivacyContract;
import com.yx.talk.contract.PrivateSettingApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class PrivacyModel implements PrivateSettingApi, PrivacyContract.Model {

    @Override
    public Observable<ValidateEntivity> updatePrivateSetting(String needAuth, String newNotification, String searchMobile, String userId) {
        // Arguments pass through in their declared order: needAuth, newNotification, searchMobile, userId.
        return YunxinService.getInstance().updatePrivateSetting(needAuth,newNotification,searchMobile,userId);
    }
}
