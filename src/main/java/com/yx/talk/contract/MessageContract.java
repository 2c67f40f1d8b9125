/*
 * Declares the contract for setting and cancelling the top state of an entry with setTop and
 * cancleTop, each keyed by carrierId, imId and a type string. Both success callbacks also receive
 * carrierId and imId, which the Model does not return, so the presenter must forward them for the
 * screen to know which entry changed.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface MessageContract {
    interface View extends IBaseView {
        void onSetTopSuccess(ValidateEntivity result, String carrierId,String imId);
        void onCancleTopSuccess(ValidateEntivity result,String carrierId, String imId);
        void onSetTopError(ApiException apiException);
        void onCancleTopError(ApiException apiException);

        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(ApiException apiException);
    }

    interface Model {

        Observable<ValidateEntivity> setTop(String carrierId, String imId, String type);

        Observable<ValidateEntivity> cancleTop(String carrierId, String imId, String type);


    }

    interface Presenter {

        void setTop(String carrierId, String imId, String type);

        void cancleTop(String carrierId, String imId, String type);
    }
}
