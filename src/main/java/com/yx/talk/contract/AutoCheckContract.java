/*
 * Covers getValidateNum for a mobile number and submitting identity details (name, ID number,
 * mobile, image URLs, version). Each Presenter call has a same-named Model call returning an
 * Observable of ValidateEntivity, and the View has a success callback per call, a dedicated error
 * callback for updateAuth and a general onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface AutoCheckContract {
    interface Presenter {
        /**
         * flag is an int, unlike every other argument in this contract, which are all Strings.
         */
        void getValidateNum(String unMobile, String type, int flag);

        /**
         * idNo and name are handed back to onUpdateAuthSuccess. Failures have their own
         * onUpdateAuthError.
         */
        void updateAuth(String name, String userId, String idNo, String mobile, String realUrl, String version, String idcardFront,String idcardBack);
    }

    interface Model {
        Observable<ValidateEntivity> getValidateNum(String unMobile, String type, int flag);

        Observable<ValidateEntivity> updateAuth(String name, String userId, String idNo, String mobile, String realUrl, String version, String idcardFront,String idcardBack);
    }

    interface View extends IBaseView {
        void onValidateNumSuccess(ValidateEntivity entivity);

        void onError(ApiException e);

        void onUpdateAuthSuccess(ValidateEntivity entivity,String userId,String code);

        void onUpdateAuthError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
