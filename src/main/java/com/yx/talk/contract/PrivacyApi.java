package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface PrivacyApi {
    /**
     * The needAuth, newNotification and searchMobile settings of userId are sent together.
     */
    Observable<ValidateEntivity> updatePrivateSetting(String needAuth, String newNotification, String searchMobile, String userId);
}
