package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * cancelAccount takes only validnum; no userId is passed.
 */
public interface AccountApi2 {
    Observable<ValidateEntivity> getValidateNum(String clientid, String invite, int type);
    Observable<ValidateEntivity> cancelAccount(String validnum);
}
