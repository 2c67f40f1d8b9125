package com.yx.talk.contract;

import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface PasswordApi {
    /**
     * phone comes before areaCode here, the reverse of LoginApi.getValidateNum. Both are Strings,
     * so swapped arguments still compile.
     */
    Observable<ValidateEntivity> getValidateNum(String phone, String areaCode, int type);
    Observable<UpdateProfileEntivity> findPwd(String userId, String areaCode, String phone, String code, String password, String userName, String alias);
    Observable<ValidateEntivity> setPayPwd(String phone, String areaCode, String payPassword);
    /**
     * modifyPwd takes no user id, only the old and new passwords.
     */
    Observable<ValidateEntivity> modifyPwd(String oldPwd, String newPwd);
}
