/*
 * Declares the contract for saving a phone tag: the Presenter takes user id, phone and
 * description, the Model turns them into an Observable of ValidateEntivity, and the View gets
 * onSuccess or onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface IphoneMarkContract {

    interface View extends IBaseView {
        void onSuccess(ValidateEntivity entivity);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(ApiException apiException);

    }

    interface Model {

        Observable<ValidateEntivity> getphoneTag(String userId, String phone, String description);

    }

    interface Presenter {
        void getphoneTag(String userId, String phone, String description);

    }

}
