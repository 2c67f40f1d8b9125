/*
 * Declares addMusic with eight Strings for the music url, text, source, author, open status, time,
 * images and type. It yields ValidateEntivity to onSuccess.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface SendMusicContract {

    interface Model {

        /**
         * Takes the same first six argument types as PlayerContract.addcolaction, then musicImages
         * and musicType.
         */
        Observable<ValidateEntivity> addMusic(String musicUrl, String musicText, String musicSource, String musicAuthor, String openStatus, String musicTime, String musicImages, String musicType);
    }

    interface View extends IBaseView {
        void onSuccess(ValidateEntivity outPut);
    }

    interface   Presenter {
        /**
         * Matches Model.addMusic in order, so values can pass through by position. musicTime is a
         * String, so its format is up to the caller and the model, and no error callback is
         * declared.
         */
        void addMusic(String musicUrl, String musicText, String musicSource, String musicAuthor, String openStatus, String musicTime, String musicImages, String musicType);


    }
}
