/*
 * Declares the contract for listing and deleting stored accounts. getqueryAccount and
 * deleteAccount each return an Observable of ValidateEntivity, and the View has onSuccess and
 * onDeleteSuccess for the results.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface MyAliPayContract {

    interface View extends IBaseView {
        void onSuccess(ValidateEntivity aali);
        void onDeleteSuccess(ValidateEntivity aali);

        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(ApiException apiException);

    }

    interface Model {

        Observable<ValidateEntivity> deleteAccount(String id, String account);

        /**
         * Takes no arguments, unlike deleteAccount, which needs both an id and the account string.
         */
        Observable<ValidateEntivity> getqueryAccount();
    }

    interface Presenter {

        void deleteAccount(String id, String account);

        void getqueryAccount();
    }

}
