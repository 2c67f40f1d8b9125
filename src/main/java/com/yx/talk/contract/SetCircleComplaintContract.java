/*
 * A single feed request keyed by user, feed, type and content, answered through onSuccess or
 * onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface SetCircleComplaintContract {
    interface Model {
        Observable<ValidateEntivity> setFeedAuth(String userId, String feedId, String type, String content);
    }

    interface View extends IBaseView {
        /**
         * Besides the server result, the callback takes the request's type and content, which the
         * Model's Observable does not carry.
         */
        void onSuccess(ValidateEntivity validateEntivity,String type, String content);

        void onError(ApiException e);

        void showLoading();

        void hideLoading();
    }

    interface Presenter {
        void setFeedAuth(String userId, String feedId, String type, String content);
    }
}
