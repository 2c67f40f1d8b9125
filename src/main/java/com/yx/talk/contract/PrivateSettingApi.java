package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * One setting is changed per call, identified by type and value for a receiving user.
 */
public interface PrivateSettingApi {

    Observable<ValidateEntivity> updatePrivateSetting(String userId, String settingType, String settingValue, String recvUserId);

}
