/*
 * Declares the contract for a verification-code request, account cancellation and a validation
 * call. The Model exposes each as an Observable of ValidateEntivity, and the Presenter reports
 * their outcomes to the View.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface LogoutContract {

    interface View extends IBaseView {
        /**
         * Both this callback and its error counterpart carry the phone the code was requested for,
         * which the Model call does not return, so the presenter must pass getNotifyverfication's
         * argument through.
         */
        void onGetNotifyverficationSuccess(ValidateEntivity entivity, String phone);
        void onGetNotifyverficationError(ApiException apiException,String phone);
        void onSuccessAccount(ValidateEntivity aali);
        void onSuccessNum(ValidateEntivity aali);

        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(ApiException apiException);
    }

    interface Model {
        Observable<ValidateEntivity> getNotifyverfication(String phone);
        Observable<ValidateEntivity> cancelAccount(String cvCode);

        Observable<ValidateEntivity> getValidateNum(String cancelRc, String cvCode, int cancelTalk);
    }

    interface Presenter {

        void getNotifyverfication(String phone);
        void cancelAccount(String cvCode);
        void getValidateNum(String cancelRc, String cvCode, int cancelTalk);


    }
}
