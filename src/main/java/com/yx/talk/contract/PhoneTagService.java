/*
 * One call sending a token and two phone Strings, emitting a ValidateEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface PhoneTagService {

    Observable<ValidateEntivity> getphoneTag(String token, String phone1, String phone2);

}
