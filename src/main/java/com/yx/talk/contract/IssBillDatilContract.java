/*
 * Declares a single-request contract: getNotify, keyed by carrierId and imId, yields one
 * ValidateEntivity through the Model's Observable, and the View receives it in onSuccess or a
 * failure in onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface IssBillDatilContract {
    interface View extends IBaseView {
        void onSuccess(ValidateEntivity result);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(ApiException apiException);
    }

    interface Model {

        Observable<ValidateEntivity> getNotify(String carrierId, String imId);
    }

    interface Presenter {
        void  getNotify(String carrierId, String imId);
    }

}
