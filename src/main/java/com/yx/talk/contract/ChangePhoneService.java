/*
 * Two RxJava calls for a phone change, each emitting a ValidateEntivity; getChangePhone sends
 * vccode with userId, codeType and the new mobile.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface ChangePhoneService {

    Observable<ValidateEntivity> getChangePhone(String vccode, String userId, String codeType, String mobile );
    /**
     * Takes no userId, unlike getChangePhone.
     */
    Observable<ValidateEntivity> getValidateNum(String unMobile, String type, int status );
}
