package com.yx.talk.model;

import android.app.Activity;

import com.base.baselib.entry.LoginEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.utils.InstallationId;
import com.yx.talk.contract.LoginDataSource;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * 登录Model实现类
 */
public class LoginModel implements LoginDataSource {

    /**
     * Builds the login request from location, locale, client and credential fields. It adds an
     * installation id read from activity.
     */
    @Override
    public Observable<LoginEntivity> login(String tel, Activity activity, String longitude,
                                           String latitude, String address,
                                           String lang, String tran, String os,
                                           String ver, String channel,
                                           String loginType, String appId,
                                           String password) {
        return YunxinService.getInstance().doLogin(longitude,latitude,InstallationId.getInstallationId(activity),address,lang,tran,os,ver,channel,loginType,appId,password);
    }

    /**
     * check takes no token and calls the service with no arguments.
     */
    public Observable<ValidateEntivity> check() {
        return YunxinService.getInstance().check();
    }
}
