package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface PrivacyApi {
    /**
     * A setting is chosen by key and state, and a password is sent with it.
     */
    Observable<ValidateEntivity> updatePrivateSetting(String userId, String key, String state, String password);
}
