package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface BlacklistApi {
    /**
     * Removal is keyed by both userId and phone.
     */
    Observable<ValidateEntivity> removeBlack(String userId, String phone);
}
