/*
 * Updates a group's join settings (answer, question, status, fee) through one Presenter call, a
 * same-named Model call returning an Observable reply, and View callbacks for the outcome.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface AddGroupSetContract {
    interface Presenter {
        void updateJoinstatus(String answer, String groupId, String question, String status,String userId,String fee);
    }

    interface Model {
        Observable<ValidateEntivity> updateJoinstatus(String answer, String groupId, String question, String status,String userId,String fee);
    }

    interface View extends IBaseView {
        /**
         * A status String comes with the reply.
         */
        void onSuccess(ValidateEntivity entivity,String status);

        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }
}
