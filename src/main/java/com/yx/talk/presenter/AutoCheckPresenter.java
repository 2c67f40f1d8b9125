/*
 * Handles an identity check: requesting a verification code and submitting the real-name
 * authentication data. getValidateNum sends the mobile, type and flag untouched and reports
 * through onValidateNumSuccess or the general onError. updateAuth wraps its request in show and
 * hide loading and uses its own error callback. Both skip all work when the view is detached.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.AutoCheckContract;
import com.yx.talk.model.AutoCheckModel;

public class AutoCheckPresenter extends BasePresenter<AutoCheckContract.View> implements AutoCheckContract.Presenter{
    private AutoCheckContract.Model mModel = new AutoCheckModel();
    @Override
    public void getValidateNum(String unMobile, String type, int flag) {
        if(!isViewAttached()) return;
        // No loading indicator for the code request, and a failure goes to the shared onError
        // rather than a dedicated callback.
        mModel.getValidateNum(unMobile, type, flag)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.onValidateNumSuccess(entivity);
                    }
                });
    }

    @Override
    public void updateAuth(String name, String userId, String idNo, String mobile, String realUrl, String version, String idcardFront, String idcardBack) {
        if(!isViewAttached()) return;
        mView.showLoading();
        // All eight arguments go to the model by position, so their order here must match the
        // model's parameter list.
        mModel.updateAuth(name, userId, idNo, mobile, realUrl, version, idcardFront, idcardBack)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onUpdateAuthError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.hideLoading();
                        // idNo and name come from this call's arguments, so the view can use them
                        // without reading them back from the response.
                        mView.onUpdateAuthSuccess(entivity,idNo,name);
                    }
                });
    }


}
