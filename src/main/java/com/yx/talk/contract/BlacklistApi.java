package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface BlacklistApi {
    /**
     * Removal is keyed by both destId and userId.
     */
    Observable<ValidateEntivity> removeBlack(String destId, String userId);
}
