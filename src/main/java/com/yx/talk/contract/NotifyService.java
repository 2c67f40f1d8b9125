package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface NotifyService {
    /**
     * Takes an adverId String after the userId and returns a ValidateEntivity.
     */
    Observable<ValidateEntivity> getNotify(String userId, String adverId);

}
