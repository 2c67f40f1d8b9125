/*
 * Logs a user in and runs a check call, both through the YunxinService singleton. login reshapes
 * the caller's arguments into doLogin's order and adds a device installation id.
 */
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
     * Builds the login request from account, device and verification fields. It adds an
     * installation id read from activity.
     */
    @Override
    public Observable<LoginEntivity> login(String tel, Activity activity, String mobile,
                                           String pwd, String authCode,
                                           String deviceModel, String deviceName, String phoneCheck,
                                           String ipAddress, String codeType,
                                           String realName, String bizSeq,
                                           String idCardAuthData) {
        // mobile becomes doLogin's first argument, and the id from
        // InstallationId.getInstallationId(activity) is inserted between pwd and authCode. The
        // remaining nine Strings follow in declared order.
        return YunxinService.getInstance().doLogin(mobile,pwd,InstallationId.getInstallationId(activity),authCode,deviceModel,deviceName,phoneCheck,ipAddress,codeType,realName,bizSeq,idCardAuthData);
    }

    public Observable<ValidateEntivity> check() {
        return YunxinService.getInstance().check();
    }
}
