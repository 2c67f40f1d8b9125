/*
 * Payment-password management covers setting a password, changing it from the old one, requesting
 * a notification code and checking a code. Each Presenter method matches the Model method of the
 * same name. Every Model call yields a ValidateEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface SettingPayContract {
    interface Model {
        Observable<ValidateEntivity> setPayPwd(String userId, String payPwd, String pwd);
        Observable<ValidateEntivity> setModifyPwd(String userId, String old_password);
        Observable<ValidateEntivity> getNotifyverfication(String userId);
        Observable<ValidateEntivity> getValidateNum(String userId, String code, int type);
    }

    interface View extends IBaseView {
        void OnSuccess(ValidateEntivity validateEntivity);
        void onValNum(ValidateEntivity validateEntivity);
        void onModifyPwd(ValidateEntivity validateEntivity);
        /**
         * Both notification callbacks take an oldPwd, though getNotifyverfication receives only a
         * userId, so that value has to come from state outside these signatures.
         */
        void onGetNotifyverficationSuccess(ValidateEntivity validateEntivity, String oldPwd);
        void onError(ApiException e);
        void onGetNotifyverficationError(ApiException e, String oldPwd);
        void showLoading();
        void hideLoading();
    }

    interface Presenter {
        void setPayPwd(String userId, String payPwd, String code);

        void setModifyPwd(String userId, String old_password);

        void getNotifyverfication(String userId);
        void getValidateNum(String userId, String code, int type);
    }
}
