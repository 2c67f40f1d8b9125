/*
 * Declares the contract for editing a label: updateLable sends the label id, a name and a users
 * string, and the View receives the ValidateEntivity through OnSuccess, spelled with a capital O,
 * or a failure through onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface LabelSettingContract {

    interface View extends IBaseView {
        void OnSuccess(ValidateEntivity result);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(ApiException apiException);

    }

    interface Model {

        Observable<ValidateEntivity> updateLable(String labelId, String name, String users);
    }

    interface Presenter {

        void updateLable(String labelId, String name, String users);

    }

}
