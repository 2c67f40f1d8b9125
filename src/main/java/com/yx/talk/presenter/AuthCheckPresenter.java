/*
 * Sends identity-verification requests from its view to an AutoCheckModel and passes each reply
 * back. Each method first returns quietly if no view is attached. It then builds a request on the
 * model, applies RxSchedulers.applySchedulers(), binds the subscription to the view with
 * bindAutoDispose so it is disposed with the view, and sends ApiException errors and results to
 * separate view callbacks.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.yx.talk.contract.AuthUpdateView;
import com.yx.talk.contract.ModifyAuthApi;
import com.yx.talk.model.AutoCheckModel;

public class AuthCheckPresenter extends BasePresenter<AuthUpdateView> {

    /**
     * One model instance per presenter, built when the field is initialised and never replaced, so
     * both requests go through the same object.
     */
    private ModifyAuthApi model = new AutoCheckModel();

    /**
     * Requests a validation code for unMobile, with type and flag forwarded unchanged. No loading
     * indicator is shown here, so onError and onValidateNumSuccess have none to hide.
     */
    public void sendValidateCode(String unMobile, String type, int flag){
        if (!isViewAttached()) return;
        model.getValidateNum(unMobile,type,flag)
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


    public void updateAuth(String name, String userId, String idNo, String mobile, String realUrl, String version, String idcardFront, String idcardBack) {
        if (!isViewAttached()) return;
        // Loading is shown only after the attachment check. Each of the two callbacks below hides
        // it before reporting, so the indicator is cleared whether the request fails or succeeds.
        view.showLoading();
        model.updateAuth(name, userId, idNo, mobile, realUrl, version, idcardFront,idcardBack)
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
                        // idNo and name are the call's own arguments, handed back so the view
                        // knows which name and idNo succeeded.
                        view.onUpdateAuthSuccess(entivity,idNo,name);

                    }
                });
    }
}
