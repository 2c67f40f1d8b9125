package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

/**
 * Presenter, model and view for pinning and muting a single chat.
 */
public interface ChatMgrContract {
    interface Presenter {
        /**
         * All three calls take uniCode, userId, token in that order. The userId fills the model's
         * scanCode parameter.
         */
        void setTop(String uniCode,String userId,String token);

        void cancleTop(String uniCode,String userId,String token);

        /**
         * Unlike ChatGroupMgrContract, onSetIgonreSuccess gets no status back.
         */
        void setIgonre(String uniCode, String userId, String status,String token);
    }

    interface Model {
        Observable<ValidateEntivity> setTop(String uniCode,String scanCode,String token);

        Observable<ValidateEntivity> cancleTop(String uniCode,String userId,String token);

        Observable<ValidateEntivity> setIgonre(String uniCode, String userId, String status,String token);
    }

    interface View extends IBaseView {
        void onSetTopSuccess(ValidateEntivity entivity);

        void onCancleTopSuccess(ValidateEntivity entivity);

        void onSetIgonreSuccess(ValidateEntivity entivity);

        void onError(ApiException e);

        void onSetTopError(ApiException e);

        void onCancleTopError(ApiException e);
        void onSetIgonreError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
