/*
 * Declares the login and registration calls plus three code requests, each returning an Observable
 * of a library entity.
 */
package com.yx.talk.contract;

import android.app.Activity;

import com.base.baselib.entry.LoginEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;

import io.reactivex.Observable;

public interface LoginRegisterApi {
    /**
     * login is the only call here that takes an Android Activity. Its other twelve parameters are
     * all Strings, so callers must match the argument order exactly, since the compiler cannot
     * catch swapped values.
     */
    Observable<LoginEntivity> login(String clientid, Activity context, String phone, String name, String password, String qrcode_key, String isqq, String devicetype, String voip_token, String os, String os_version, String invitecode, String type);
    Observable<ImFriendEntivity> register(String kaptcha_code, String password, String registerip, String appname, String organization, String invitecode, String qrcode_key,String phone, String type);
    Observable<ValidateEntivity> getPigCode(String phone);
    Observable<ValidateEntivity> getCeckPig(String validateNum, String phone);
    Observable<ValidateEntivity> getValidateNum(String phone, String invite, String type);
}
