package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Requests an id change to the given qxNo.
 */
public interface ModifyIdApi {
    Observable<ValidateEntivity> getModifyId(String qxNo);
}
