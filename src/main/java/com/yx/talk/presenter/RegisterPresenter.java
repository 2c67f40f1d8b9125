/*
 * Drives login, registration, validation-number requests and pigCode checks for a
 * LoginRegisterView over the LoginRegisterApi model. Each method returns when no view is attached,
 * prepares its arguments, subscribes with RxSchedulers and the view's auto-dispose binding, and
 * forwards the outcome to a matching view callback. Passwords go through Md5Utils.md5 before they
 * reach the model. Registration and validation-number requests show and hide the loading
 * indicator; login and the pigCode calls do not.
 */
package com.yx.talk.presenter;

import android.app.Activity;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.LoginEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.NumericCipher;
import com.yx.talk.contract.LoginRegisterApi;
import com.yx.talk.contract.LoginRegisterView;
import com.yx.talk.model.RegisterModel;

public class RegisterPresenter extends BasePresenter<LoginRegisterView>
{
    private LoginRegisterApi model=new RegisterModel();

    /**
     * The username, device and version fields pass through unchanged; only pwd is transformed.
     * Example: an 8-character pwd is hashed, while a 32-character value goes through as is. A null
     * pwd throws NullPointerException at the length check, before any request.
     */
    public void login(String username, Activity activity, String areaCode, String pwd,String appVersion,String deviceId,String deviceModelName,String language, String systemVersion){
        if (!isViewAttached())return;
        // 长度超过 20 视为已经过摘要处理的密码
        String result = pwd.length() > 20 ? pwd : Md5Utils.md5(pwd);
        model.login(username,  activity, areaCode, result, appVersion, deviceId, deviceModelName,  language, systemVersion,  "",  "",  "",  "").compose(RxSchedulers.applySchedulers())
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

    /**
     * Hashes password before sending, but passes the raw password, plus the decoded partId, to
     * onRegisterSuccess, so the view gets the plain value back after registration.
     */
    public void register(String userName,String areaCode,String nickname, String password, String nationCode,String pigCode,String pigKey,String validateNum,String pushId){
        if (!isViewAttached())return;
        view.showLoading();
        // The decoded value, not areaCode itself, is what the model receives and what
        // onRegisterSuccess reports.
        String partId= NumericCipher.decode(areaCode, "1");
        model.register(userName,partId,nickname, Md5Utils.md5(password), nationCode, pigCode,
                pigKey, validateNum ,pushId).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ImFriendEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onRegisterError(e);

                    }

                    @Override
                    protected void onSuccess(ImFriendEntivity userEntivity) {
                        view.hideLoading();
                        view.onRegisterSuccess(userEntivity,partId,password);

                    }
                });


    }

    //获取验证码
    public void requestValidateNum(String nationCode, String phoneNum, int type){
        if (!isViewAttached())return;
        view.showLoading();
        // The int type is turned into text by concatenation, so 1 becomes "1" before it reaches
        // the model.
        model.getValidateNum(nationCode,phoneNum, type+"").compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onGetValidateNumError(e);


                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        view.hideLoading();
                        view.onGetValidateNumSuccess(validateEntivity);

                    }
                });
    }


    /**
     * On success the pigCode that was checked is passed back with the result, so the view receives
     * the accepted value without storing it.
     */
    public void checkPigCode(String pigCode, String pigKey){
        if (!isViewAttached())return;
        model.getCeckPig(pigCode, pigKey).compose(RxSchedulers.applySchedulers()).as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        view.onCeckPigSuccess(validateEntivity,pigCode);
                    }
                });
    }

    /**
     * Requests a pigCode for nationCode; the ValidateEntivity goes to onPigCodeSuccess and
     * failures go to onError.
     */
    public void requestPigCode(String nationCode){
        if (!isViewAttached())return;
        model.getPigCode(nationCode).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        view.onPigCodeSuccess(validateEntivity);
                    }
                });

    }
    public void emptyCheck(String account,String code){
        if (!isViewAttached())return;
    }



}
