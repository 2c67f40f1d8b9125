package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Requests an id change for the given user.
 */
public interface ModifyIdApi {
    Observable<ValidateEntivity> getModifyId(String userId);
}
