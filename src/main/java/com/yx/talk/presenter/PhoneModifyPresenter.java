/*
 * Changes the account's mobile number and requests verification codes through the
 * ChangePhoneService model for a ChangeMobileView. Both methods return silently when no view is
 * attached and bind their subscriptions with view.bindAutoDispose(). changePhone wraps its request
 * in showLoading and hideLoading, calling hideLoading on the error path and the success path
 * before the result callback.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.ChangeMobileView;
import com.yx.talk.contract.ChangePhoneService;
import com.yx.talk.model.PhoneModifyModel;

public class PhoneModifyPresenter extends BasePresenter<ChangeMobileView> {
    private ChangePhoneService model;

    public PhoneModifyPresenter() {
        model = new PhoneModifyModel();
    }

    /**
     * The four values go to getChangePhone in the order vccode, userId, codeType, mobile;
     * showLoading is called only after the attachment check, so a detached view never gets an
     * unmatched indicator.
     */
    public void changePhone(String vccode, String userId, String codeType, String mobile) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model.getChangePhone(vccode, userId, codeType, mobile)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // Hiding first lets the view show the error without the loading indicator
                        // still on screen.
                        view.hideLoading();
                        view.onGetChangeMobileError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        view.hideLoading();
                        view.onGetChangeMobileSuccess(entivity);
                    }
                });
    }

    /**
     * Requests a verification code for unMobile, and status is passed to the model
     * unchanged. This call shows no loading indicator.
     */
    public void requestValidateNum(String unMobile, String type, int status) {
        if (!isViewAttached()) {
            return;
        }
        model.getValidateNum(unMobile, type, status)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onGetVerifyMfError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        view.onGetVerifyMfSuccess(entivity);
                    }
                });
    }

}
