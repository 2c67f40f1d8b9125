/*
 * Implements PayPwdApi and SetPayPasswordContract.Model. Its one method, setPayPwd, makes no
 * service call, and the class holds no fields.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.PayPwdApi;
import com.yx.talk.contract.SetPayPasswordContract;

import io.reactivex.Observable;

public class SetPayPasswordModel implements PayPwdApi, SetPayPasswordContract.Model {

    @Override
    public Observable<ValidateEntivity> setPayPwd(String p, String token, String password) {
        return null;
    }
}
