/*
 * Binds a payment account, given account, real name, account type, password and version, through
 * one Presenter call and a Model call returning an Observable reply; the View gets the outcome.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface AlipaySettingContract {
    interface Presenter {
        /**
         * realName and account come back to View.onSuccess next to the server reply.
         */
        void bindPayAccount(String account, String realName, String accountType, String pwd, String version);
    }

    interface Model {
        /**
         * Takes the same five Strings in the same order as the Presenter call.
         */
        Observable<ValidateEntivity> bindPayAccount(String account, String realName, String accountType, String pwd, String version);

    }

    interface View extends IBaseView {
        void onSuccess(ValidateEntivity entivity, String bindCode, String type);

        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
