/*
 * Declares the Model, View and Presenter for updateGroupDesc, which sends userId, groupId and the
 * new text. The result is a ValidateEntivity that the View receives in onSuccess.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface GroupBrifeEditContract {

    interface Model {
        Observable<ValidateEntivity> updateGroupDesc(String userId, String groupId, String desc);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        void onSuccess(ValidateEntivity redEnvelopeEntry);
    }

    interface Presenter {

        /**
         * The third argument is named helpContent here and desc in the Model, in the same
         * position.
         */
        void updateGroupDesc(String userId, String groupId, String helpContent);
    }
}
