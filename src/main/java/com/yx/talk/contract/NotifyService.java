package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface NotifyService {
    /**
     * Takes a user String after the token and returns a ValidateEntivity.
     */
    Observable<ValidateEntivity> getNotify(String token, String user);

}
