package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface ChangePhoneService {

    Observable<ValidateEntivity> getChangePhone(String token, String areaCode, String phone, String uid );
    /**
     * Takes no token, and phone comes before areaCode, unlike getChangePhone.
     */
    Observable<ValidateEntivity> getValidateNum(String phone, String areaCode, int type );
}
