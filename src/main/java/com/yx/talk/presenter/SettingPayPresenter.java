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
    private PwdApi settingPayModel = new SettingPayModel();

    /**
     * Sends body and par to change a password; success goes to onModifyPwd.
     */
    public void setModifyPwd(String body, String par) {
        if (!isViewAttached()) return;
        settingPayModel
                .setModifyPwd(body, par)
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
     * Sets the pay password for userId with telNo and value; success is reported through
     * OnSuccess, with a capital O.
     */
    public void setPayPwd(String userId, String telNo, String value) {
        if (!isViewAttached()) return;
        settingPayModel
                .setPayPwd(userId, telNo, value)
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
     * Requests a validation number for userId using piccode; num is passed through as an int.
     */
    public void getValidateNum(String userId, String piccode, int num) {
        if (!isViewAttached()) return;
        settingPayModel.getValidateNum(userId, piccode, num).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        // All three requests share onError, so an error does not say which call
                        // failed.
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        view.onValNum(data);
                    }
                });

    }
}
