/*
 * Login model contract with one call. It takes the phone number, location, client details, login
 * type, app id and password, and returns the login result as an Observable.
 */
package com.yx.talk.contract;

import android.app.Activity;

import com.base.baselib.entry.LoginEntivity;

import io.reactivex.Observable;

/**
 * 登录Model接口
 */
public interface LoginDataSource {

    /**
     * The Activity is the only argument that is not a String. The coordinates are also passed as
     * text.
     */
    Observable<LoginEntivity> login(String tel, Activity activity, String longitude,
                                    String latitude, String address,
                                    String lang, String tran, String os,
                                    String ver, String channel,
                                    String loginType, String appId,
                                    String password);
}
