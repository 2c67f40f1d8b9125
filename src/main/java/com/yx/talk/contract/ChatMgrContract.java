/*
 * Sets or cancels top and runs setIgonre for a chat destination given by destId and destType. Each
 * of the three Presenter calls has a same-named Model call returning an Observable of
 * ValidateEntivity, and a success and an error callback on the View, besides onError and the
 * loading toggles.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface ChatMgrContract {
    interface Presenter {
        /**
         * All three calls take destId, destType, userId in that order, as the model does.
         */
        void setTop(String destId,String destType,String userId);

        void cancleTop(String destId,String destType,String userId);

        void setIgonre(String destId, String destType, String receiveTip,String userId);
    }

    interface Model {
        Observable<ValidateEntivity> setTop(String destId,String destType,String userId);

        Observable<ValidateEntivity> cancleTop(String destId,String destType,String userId);

        Observable<ValidateEntivity> setIgonre(String destId, String destType, String receiveTip,String userId);
    }

    interface View extends IBaseView {
        void onSetTopSuccess(ValidateEntivity entivity);

        void onCancleTopSuccess(ValidateEntivity entivity);

        /**
         * Takes only the reply; the group variant in ChatGroupMgrContract also gets a status.
         */
        void onSetIgonreSuccess(ValidateEntivity entivity);

        void onError(ApiException e);

        void onSetTopError(ApiException e);

        void onCancleTopError(ApiException e);
        void onSetIgonreError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
