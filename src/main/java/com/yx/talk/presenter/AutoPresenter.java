/*
 * Handles an authorization login and requesting a verification code. authLogin passes uniqueId,
 * agree and the device fields to the model with no loading indicator, while getValidateNum wraps
 * its request in show and hide loading. Both report failures through the same onError, so the view
 * cannot tell from that callback which request failed. Successes go to onSuccess and onCodeSuccess
 * respectively.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.AutoContract;
import com.yx.talk.model.AutoModel;

public class AutoPresenter extends BasePresenter<AutoContract.View> implements AutoContract.Presenter {
    private AutoContract.Model mModel = new AutoModel();
    @Override
    public void authLogin(String uniqueId, String agree, String deviceModel, String deviceName) {
        // Returning here skips the request entirely, and the view is given no error.
        if(!isViewAttached()) return;
        mModel.authLogin(uniqueId,agree,deviceModel,deviceName)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.onSuccess(entivity);
                    }
                });
    }

    @Override
    public void getValidateNum(String unMobile, String type, int flag) {
        if(!isViewAttached()) return;
        mView.showLoading();
        // Same model request as AutoCheckPresenter's getValidateNum, but here it shows loading and
        // reports success as onCodeSuccess.
        mModel.getValidateNum(unMobile, type, flag)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.hideLoading();
                        mView.onCodeSuccess(entivity);
                    }
                });
    }


}
