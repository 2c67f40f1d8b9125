package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.yx.talk.contract.AuthUpdateView;
import com.yx.talk.contract.ModifyAuthApi;
import com.yx.talk.model.AutoCheckModel;

/**
 * Presenter for the auth update screen. Every request here is skipped while no view is attached.
 */
public class AuthCheckPresenter extends BasePresenter<AuthUpdateView> {

    private ModifyAuthApi model = new AutoCheckModel();

    /**
     * Requests a verification code. Unlike updateAuth, it shows no loading indicator, so neither
     * callback hides one.
     */
    public void sendValidateCode(String account, String zone, int type){
        // With no view attached, nothing is requested and no callback fires.
        if (!isViewAttached()) return;
        model.getValidateNum(account,zone,type)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        view.onValidateNumSuccess(entivity);
                    }
                });
    }


    public void updateAuth(String account, String zoneCode, String type, String username, String phone, String companyLetterPic, String companyName, String code) {
        if (!isViewAttached()) return;
        // Each callback below hides this again. Any new exit path must hide it too.
        view.showLoading();
        model.updateAuth(account, zoneCode, type, username, phone, companyLetterPic, companyName,code)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onUpdateAuthError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        view.hideLoading();
                        // type and account are the call's own arguments, handed back so the view
                        // knows which account and type succeeded.
                        view.onUpdateAuthSuccess(entivity,type,account);

                    }
                });
    }
}
