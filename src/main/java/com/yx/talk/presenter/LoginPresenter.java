/*
 * Logs in and requests verification codes through an AutoModel, reporting to a VerifyCodeView.
 * Both methods return if no view is attached and subscribe with RxSchedulers.applySchedulers() and
 * the view's bindAutoDispose. Only sendValidateCode shows a loading indicator.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.yx.talk.contract.LoginApi;
import com.yx.talk.contract.VerifyCodeView;
import com.yx.talk.model.AutoModel;

/**
 * 登录
 */

public class LoginPresenter extends BasePresenter<VerifyCodeView> {

    private LoginApi model = new AutoModel();

    /**
     * account, phoneCode, code and type are forwarded unchanged. With no loading shown, the
     * callbacks call onError and onSuccess directly.
     */
    public void authLogin(String account, String phoneCode, String code, String type) {
        if (!isViewAttached())return;

        model.authLogin(account,phoneCode,code,type)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        view.onSuccess(entivity);
                    }
                });
    }

    /**
     * Loading is hidden in both callbacks before onError or onCodeSuccess, so the indicator is
     * cleared on either outcome. type is an int here, while authLogin takes a String type.
     */
    public void sendValidateCode(String account, String zone, int type){
        if (!isViewAttached()) return;
        view.showLoading();

        model.getValidateNum(account,zone,type)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        view.hideLoading();
                        view.onCodeSuccess(entivity);
                    }
                });
    }



}
