/*
 * Covers authLogin with a uniqueId, an agree String and the device model and name, and
 * getValidateNum for a mobile number. Both Model calls return an Observable of ValidateEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface AutoContract {
    interface Presenter {
        void authLogin(String uniqueId, String agree, String deviceModel, String deviceName);

        void getValidateNum(String unMobile, String type, int flag);
    }

    interface Model {
        Observable<ValidateEntivity> authLogin(String uniqueId, String agree, String deviceModel, String deviceName);

        Observable<ValidateEntivity> getValidateNum(String unMobile, String type, int flag);
    }

    /**
     * Declares no loading toggles of its own, unlike most View types in this package.
     */
    interface View extends IBaseView {
        void onSuccess(ValidateEntivity entivity);

        void onError(ApiException e);

        void onCodeSuccess(ValidateEntivity entivity);
    }
}
