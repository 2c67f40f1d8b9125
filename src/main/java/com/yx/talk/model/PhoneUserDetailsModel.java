/*
 * Holds no fields. Its single method obtains YunxinService.getInstance() per call and returns that
 * service's Observable without transforming either argument.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.PhoneUserDetailsContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * setrefer passes uid and mobile to YunxinService.
 */
public class PhoneUserDetailsModel implements PhoneUserDetailsContract.Model {

    public Observable<ValidateEntivity> setrefer(String uid, String mobile) {
        return YunxinService.getInstance().setrefer(uid,mobile);
    }
}
