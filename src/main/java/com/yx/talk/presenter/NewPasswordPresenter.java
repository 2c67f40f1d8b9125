/*
 * Handles password flows for a PasswordView through NewPasswordModel as PasswordApi. The flows are
 * resetting a forgotten login password, setting a payment password, changing the login password
 * and requesting a validation code. Each method returns if no view is attached and subscribes to
 * the model's observable with RxSchedulers.applySchedulers() and bindAutoDispose(). The first
 * three show loading and hide it in both branches before the view callback, while loadValidateCode
 * shows none. Only changePassword touches stored state: after success it writes the new password
 * into the saved login user via ChatUtils.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.Md5Utils;
import com.yx.talk.contract.PasswordApi;
import com.yx.talk.contract.PasswordView;
import com.yx.talk.model.NewPasswordModel;

public class NewPasswordPresenter extends BasePresenter<PasswordView> {

    /**
     * A single model instance used by all four password calls.
     */
    private PasswordApi model = new NewPasswordModel();

    /**
     * 忘记登录密码
     * @param mobile
     * @param pwd
     * @param realName
     * @param codeType
     * @param validateNum
     * @param bizSeq
     * @param idCardAuthData
     */
    public void findPassword(String mobile, String pwd, String realName, String codeType, String validateNum, String bizSeq, String idCardAuthData) {
        // Success carries an UpdateProfileEntivity rather than the ValidateEntivity used by the
        // other calls here, and goes to onFindPwdSuccess.
        if (!isViewAttached())
            return;
        view.showLoading();
        // Only pwd is hashed with Md5Utils.md5 before sending. The other values go as given.
        model.findPwd(mobile, Md5Utils.md5(pwd), realName, codeType, validateNum, bizSeq, idCardAuthData)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<UpdateProfileEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onFindPwdError(ex);
                    }

                    @Override
                    protected void onSuccess(UpdateProfileEntivity updateProfileEntivity) {
                        view.hideLoading();
                        view.onFindPwdSuccess(updateProfileEntivity);
                    }
                });
    }

    /**
     * pwd and loginPwd are sent as received with no hashing, whereas findPassword hashes pwd with
     * Md5Utils.md5 before sending.
     */
    public void setPayPassword(String pwd, String userId, String loginPwd) {
        if (!isViewAttached())
            return;
        view.showLoading();
        model.setPayPwd(pwd, userId, loginPwd)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onPayPwdError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        view.hideLoading();
                        view.onPayPwdSuccess(value);
                    }
                });
    }

    public void changePassword(String oldPwd, String newPwd) {
        if (!isViewAttached())
            return;
        view.showLoading();
        // newPwd is sent as received. The same value is reused after success.
        model.modifyPwd(oldPwd, newPwd)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        view.hideLoading();
                        // The current user is read only after the server has accepted the change,
                        // so the stored credentials are replaced just when modifyPwd succeeds.
                        // Mobile prefix and mobile are copied from that same user.
                        UserEntivity entivity = ChatUtils.getCurrentUser();
                        ChatUtils.saveLoginUser(entivity, entivity.getMobilePrefix(), entivity.getMobile(), newPwd);
                        // The view is notified only after the saved login user has been updated.
                        view.OnmodifyPwdSuccess(value);
                    }
                });
    }


    /**
     * Shares the generic onError with changePassword, so an error callback alone does not say
     * which of the two requests failed.
     */
    public void loadValidateCode(String unMobile, String type, int status) {
        if (!isViewAttached())
            return;
        // status is passed as an int, unchanged. No loading is shown, and results go to the
        // generic onSuccess and onError.
        model.getValidateNum(unMobile, type, status)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity codeOnly) {
                        view.onSuccess(codeOnly);
                    }
                });
    }
}
