/*
 * Handles account cancellation. getValidateNum asks LogoutModel for a validation number, and
 * cancelAccount submits a vcode. Both return early without a view, pass through
 * RxSchedulers.ioMain and bindAutoDispose, and show no loading indicator.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.AccountApi2;
import com.yx.talk.contract.AccountValidateView;
import com.yx.talk.model.LogoutModel;

public class LogoutPresenter extends BasePresenter<AccountValidateView> {
    private AccountApi2 model = new LogoutModel();


    public void getValidateNum( String unMobile, String type, int vcodeType) {
        if (!isViewAttached()) {
            return;
        }
        model.getValidateNum(unMobile, type, vcodeType).compose(RxSchedulers.<ValidateEntivity>ioMain()).as(view.<ValidateEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                // Both methods report failure through the same view.onError, so the view cannot
                // tell from the callback which request failed.
                view.onError(e);
            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
              view.onSuccessNum(entivity);

            }
        });

    }

    public void cancelAccount(String vcode){
        if (!isViewAttached()) {
            return;
        }
        // cancelAccount does not check that getValidateNum ran first; any vcode string is sent as
        // given.
        model.cancelAccount(vcode).compose(RxSchedulers.<ValidateEntivity>ioMain()).as(view.<ValidateEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.onError(e);

            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
            view.onSuccessAccount(entivity);


            }
        });

    }
}
