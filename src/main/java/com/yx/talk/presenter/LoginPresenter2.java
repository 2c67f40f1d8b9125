package com.yx.talk.presenter;

import android.app.Activity;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.LoginEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.Md5Utils;
import com.yx.talk.contract.LoginDataSource;
import com.yx.talk.contract.LoginView;
import com.yx.talk.model.LoginModel;

/**
 * Sends a login request through LoginModel and reports the result to LoginView. Before sending,
 * the password is MD5-hashed by Md5Utils when it has 20 characters or fewer. The call is skipped
 * when no view is attached, runs on RxSchedulers.applySchedulers, and is disposed with the view.
 */
public class LoginPresenter2 extends BasePresenter<LoginView> {

    private LoginDataSource loginModel= new LoginModel();

    public void login(String mobile, Activity activity, String smsCode, String password, String deviceId,  String appVersion, String appType, String deviceName, String osVersion, String vendor, String language, String nationCode, String clientVersion) {

        if (!isViewAttached())return;
        // The limit is inclusive: a 6- or 20-character password is replaced by Md5Utils.md5 of it,
        // while a 21-character string is sent unchanged. password must be non-null because
        // length() is called on it.
        if (password.length()>20) {//longer values are passed on as they are

        } else {
            password = Md5Utils.md5(password);
        }
        // Every argument except password is forwarded exactly as received.
        loginModel.login(mobile, activity, smsCode, password, deviceId, appVersion, appType, deviceName, osVersion, vendor, language, nationCode, clientVersion)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<LoginEntivity>() {

                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }
                    @Override
                    protected void onSuccess(LoginEntivity loginEntivity) {
                        view.onSuccess(loginEntivity);
                    }
                });
    }

}
