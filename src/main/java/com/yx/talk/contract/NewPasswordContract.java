/*
 * Covers the password flows: getting a verification code, recovering the password with a code,
 * setting a pay password and changing the password from the old one. Model calls return RxJava
 * Observables. modifyPwd has a success callback but no error callback, and onSuccess has no error
 * partner either.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface NewPasswordContract {
    interface Model {
        Observable<ValidateEntivity> getNotifyverfication(String phone);

        /**
         * code comes second here but last in Presenter.findPwd, so an implementation has to
         * reorder the values rather than pass them by position.
         */
        Observable<UpdateProfileEntivity> findPwd(String phone, String code, String newpassword, String confirmpwd, String user);

        Observable<ValidateEntivity> setPayPwd(String phone, String code, String payPwd1);

        Observable<ValidateEntivity> getValidateNum(String phone, String type, int is_voice);

        Observable<ValidateEntivity> modifyPwd(String oldPwd, String newPwd);
    }

    interface View extends IBaseView {
        void onFindPwdSuccess(UpdateProfileEntivity outPut);

        void onFindPwdError(ApiException e);

        void OnmodifyPwdSuccess(ValidateEntivity outPut);

        /**
         * Both callbacks carry a String time that Model.getNotifyverfication does not return, so
         * it must come from outside the Observable.
         */
        void onGetNotifyverficationSuccess(ValidateEntivity outPut, String time);

        void onGetNotifyverficationError(ApiException e, String time);

        void onPayPwdSuccess(ValidateEntivity outPut);

        void onPayPwdError(ApiException e);

        void onSuccess(ValidateEntivity outPut);
    }

    interface Presenter {
        void findPwd(String phone, String newpassword, String confirmpwd, String user, String code);

        void getNotifyverfication(String phone);

        void setPayPwd(String phone, String code, String payPwd1);

        void getValidateNum(String phone, String type, int is_voice);

        void modifyPwd(String oldPwd, String newPwd);
    }
}
