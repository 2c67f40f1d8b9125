/*
 * Changes a password, sets a pay password and requests a validation number, each through one
 * SettingPayModel and reported to a PwdView. All three return early with no attached view, run
 * through the shared scheduler transformer, bind to the view with bindAutoDispose and show no
 * loading indicator. Their successes go to different callbacks: onModifyPwd, OnSuccess and
 * onValNum. Every failure reaches the same onError, so the view cannot tell from the error
 * callback which request failed.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.PwdApi;
import com.yx.talk.contract.PwdView;
import com.yx.talk.model.SettingPayModel;

public class SettingPayPresenter extends BasePresenter<PwdView> {
    /**
     * Shared by all three requests; the presenter keeps no other state.
     */
    private PwdApi settingPayModel = new SettingPayModel();

    /**
     * Sends oldPwd and newPwd to change a password; success goes to onModifyPwd.
     */
    public void setModifyPwd(String oldPwd, String newPwd) {
        // setModifyPwd takes no userId, unlike setPayPwd below; only oldPwd and newPwd reach the
        // model.
        if (!isViewAttached()) return;
        settingPayModel
                .setModifyPwd(oldPwd, newPwd)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        view.onModifyPwd(data);
                    }
                });
    }

    /**
     * Sets the pay password pwd for userId with loginPwd; success is reported through
     * OnSuccess, with a capital O.
     */
    public void setPayPwd(String pwd, String userId, String loginPwd) {
        if (!isViewAttached()) return;
        settingPayModel
                .setPayPwd(pwd, userId, loginPwd)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        view.OnSuccess(data);
                    }
                });
    }

    /**
     * Requests a validation number for unMobile using type; status is passed through as an int.
     */
    public void getValidateNum(String unMobile, String type, int status) {
        if (!isViewAttached()) return;
        // status goes to the model as an int beside the strings unMobile and type. It is not
        // checked here, so any value, zero or negative included, is sent.
        settingPayModel.getValidateNum(unMobile, type, status).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        view.onValNum(data);
                    }
                });

    }
}
