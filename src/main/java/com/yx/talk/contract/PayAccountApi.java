package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * One call binding a pay account, with accountType and version sent as Strings.
 */
public interface PayAccountApi {
    Observable<ValidateEntivity> bindPayAccount(String account, String realName, String accountType, String pwd, String version);
}
