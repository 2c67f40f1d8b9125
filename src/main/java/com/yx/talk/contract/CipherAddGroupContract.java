/*
 * Covers the faceToFace, clearFace and faceJoinGroup calls, each keyed by longitude, latitude and
 * a cipher. All three take those same three Strings; the first two reply with ValidateEntivity and
 * the join with ImGroupEntivity, each reaching its own View success callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface CipherAddGroupContract {
    interface Presenter {
        void faceToFace(String longitude, String latitude,String cipher);
        void clearFace(String longitude, String latitude,String cipher);
        /**
         * The result is an ImGroupEntivity handed to onJoinGroupSuccess.
         */
        void faceJoinGroup(String longitude, String latitude,String cipher);
    }

    interface Model {
        Observable<ValidateEntivity> faceToFace(String longitude, String latitude,String cipher);
        Observable<ValidateEntivity> clearFace(String longitude, String latitude,String cipher);
        Observable<ImGroupEntivity> faceJoinGroup(String longitude, String latitude,String cipher);
    }

    interface View extends IBaseView {
        /**
         * Takes the same ValidateEntivity type as onClearFaceSuccess.
         */
        void onSuccess(ValidateEntivity entivity);

        /**
         * The View's only error callback.
         */
        void onError(ApiException e);
        void onClearFaceSuccess(ValidateEntivity entivity);
        void onJoinGroupSuccess(ImGroupEntivity entivity);

        void showLoading();

        void hideLoading();
    }
}
