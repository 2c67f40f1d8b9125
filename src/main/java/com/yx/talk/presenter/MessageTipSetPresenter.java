/*
 * Sends privacy and notification setting changes through the PrivacyApi model and reports the
 * result to a PrivacyView, with the loading indicator shown for the request and hidden in both
 * callbacks.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.PrivacyApi;
import com.yx.talk.contract.PrivacyView;
import com.yx.talk.model.MessageTipSetModel;

public class MessageTipSetPresenter extends BasePresenter<PrivacyView> {
    private PrivacyApi model = new MessageTipSetModel();

    /**
     * The three setting values are strings passed to the model in the order needAuth,
     * newNotification, searchMobile, then userId. Nothing is checked or converted here, and the
     * call is skipped when no view is attached.
     */
    public void updatePrivateSetting(String needAuth, String newNotification, String searchMobile,String userId) {
        if (!isViewAttached()) return;
        view.showLoading();
        model.updatePrivateSetting(needAuth,newNotification,searchMobile,userId).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onError(e);

                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        view.hideLoading();
                        view.onUpdatePrivateSettingSuccess(validateEntivity);

                    }
                });

    }

}
