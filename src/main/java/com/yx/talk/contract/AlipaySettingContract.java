package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

/**
 * Presenter, model and view for binding a pay account.
 */
public interface AlipaySettingContract {
    interface Presenter {
        /**
         * bindCode and type come back to View.onSuccess next to the server reply.
         */
        void bindPayAccount(String userId, String type, String bindCode, String payPassword, String account);
    }

    interface Model {
        Observable<ValidateEntivity> bindPayAccount(String userId, String type, String bindCode, String payPassword, String account);

    }

    interface View extends IBaseView {
        void onSuccess(ValidateEntivity entivity, String bindCode, String type);

        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
