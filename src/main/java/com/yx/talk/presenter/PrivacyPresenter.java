/*
 * Saves the user's privacy settings through the PrivateSettingApi model. It shows a loading
 * indicator while the request is in flight and hides it on the error and success paths before
 * calling onError or onUpdatePrivateSuccess on the PrivateSettingView.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.PrivateSettingApi;
import com.yx.talk.contract.PrivateSettingView;
import com.yx.talk.model.PrivacyModel;

public class PrivacyPresenter extends BasePresenter<PrivateSettingView> {
    private PrivateSettingApi model;
    public PrivacyPresenter(){
        model = new PrivacyModel();
    }

    /**
     * The three settings are passed as strings in the order needAuth, newNotification,
     * searchMobile, then userId, and all three are sent in one request.
     */
    public void updatePrivacy( String needAuth , String newNotification,
                               String searchMobile,
                               String userId ) {
        if (!isViewAttached()) {
            return ;
        }
        // Placed after the attachment check so that a detached view is never left with a shown
        // indicator and no matching hideLoading.
        view.showLoading();
        model.updatePrivateSetting( needAuth, newNotification, searchMobile, userId )
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.hideLoading();
                        view.onError( e );
                    }

                    @Override
                    protected void onSuccess( ValidateEntivity entivity) {
                        view.hideLoading();
                        view.onUpdatePrivateSuccess( entivity );
                    }
                } );
    }

}
