package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Account deletion takes the password together with the request parameters.
 */
public interface AccountApi {
    Observable<ValidateEntivity> deleteAccount(String params, String password);

    Observable<ValidateEntivity> getqueryAccount();

}
