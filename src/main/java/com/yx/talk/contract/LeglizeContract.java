/*
 * Declares a contract built from three requests, getAuthNote, getAuth and getAuthorization, each
 * returning an Observable of ValidateEntivity; the Presenter mirrors them and the View has a
 * success callback for each. Only getAuthNote and getAuthorization have their own error callbacks,
 * so a getAuth failure can only use the inherited onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface LeglizeContract {
    interface View extends IBaseView {
        void onGetAuthNoteSuccess(ValidateEntivity entivity);


        void onGetAuthSuccess(ValidateEntivity entivity);

        void onGetAuthorizatioSuccess(ValidateEntivity entivity);

        void onGetAuthNoteError(ApiException apiException);


        void onGetAuthorizatioError(ApiException apiException);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(ApiException apiException);


    }

    interface Model {


        Observable<ValidateEntivity> getAuthNote(String bizNo);


        /**
         * Takes six Strings in a fixed order ending with vc, which getAuthorization also takes.
         */
        Observable<ValidateEntivity> getAuth(String address, String bizNo, String name, String idCard, String phone, String vc);

        Observable<ValidateEntivity> getAuthorization(String imId, String vc);
    }

    interface Presenter {

        void getAuthNote(String bizNo);


        void getAuth(String address, String bizNo, String name, String idCard, String phone, String vc);

        void getAuthorization(String imId, String vc);

    }

}
