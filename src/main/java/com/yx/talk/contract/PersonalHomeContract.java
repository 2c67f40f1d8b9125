/*
 * Declares loading a user's info and a follow call that takes a target, action, state, note and
 * source. Both model calls return RxJava Observables.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface PersonalHomeContract {
    interface Model {
        public Observable<VideoUserInfoEntivity> getUserInfo(String user);

        public Observable<ValidateEntivity> follow(String user, String targetId, String action, String state, String note, String source);
    }


    interface Presenter {
        /**
         * The single String is named state here but user in Model.getUserInfo.
         */
        public void getUserInfo(String state);

        public void follow(String user, String targetId, String action, String state, String note, String source);
    }

    interface View extends IBaseView {
        /**
         * Two success callbacks take VideoUserInfoEntivity, and this view declares no error
         * callbacks at all.
         */
        public void onUserInfoSuccess(VideoUserInfoEntivity outPut);

        public void onFollowSuccess(ValidateEntivity outPut);
        public void onUserSuccess(VideoUserInfoEntivity outPut);


    }


}
