package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * Account deletion takes the password together with the account.
 */
public interface AccountApi {
    Observable<ValidateEntivity> deleteAccount(String account, String pwd);

    Observable<ValidateEntivity> getqueryAccount();

}
