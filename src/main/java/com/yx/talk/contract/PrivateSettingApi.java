package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * The needAuth, newNotification and searchMobile settings of userId are sent together in one call.
 */
public interface PrivateSettingApi {

    Observable<ValidateEntivity> updatePrivateSetting(String needAuth, String newNotification, String searchMobile, String userId);

}
