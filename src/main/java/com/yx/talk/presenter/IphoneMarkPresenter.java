/*
 * Looks up a tag for a phone number through an IphoneMarkModel and reports the ValidateEntivity
 * reply or ApiException to a ValidateResultView2.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.PhoneTagService;
import com.yx.talk.contract.ValidateResultView2;
import com.yx.talk.model.IphoneMarkModel;

public class IphoneMarkPresenter extends BasePresenter<ValidateResultView2> {
    private PhoneTagService iphoneMarkModel = new IphoneMarkModel();

    /**
     * Passes phoneNum, terminal and type to the model unchanged and in that order. With no
     * attached view it returns before building any request, and no loading indicator is used.
     */
    public void getPhoneTag( String phoneNum, String terminal, String type) {
        if (!isViewAttached()) return;
        iphoneMarkModel
                .getphoneTag( phoneNum, terminal, type)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        view.onSuccess(data);
                    }
                });
    }
}
