/*
 * A profile lookup by user id, answered through onSuccess with a VideoUserInfoEntivity or through
 * onError; the View declares no showLoading or hideLoading.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface VideoUserInfoContract {
    interface Model {
        Observable<VideoUserInfoEntivity> getVideoUserInfo(String user_id);

    }

    interface View extends IBaseView {
        void onSuccess(VideoUserInfoEntivity videoUserInfoEntivity);
        void onError(ApiException e);

    }

    interface Presenter {
        /**
         * The argument is named userId here where the Model uses user_id.
         */
        void getVideoUserInfo(String userId);
    }
}
