package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

/**
 * Presenter, model and view for joining a group face to face by code.
 */
public interface CipherAddGroupContract {
    interface Presenter {
        void faceToFace(String code, String userId,String token);
        void clearFace(String code, String userId,String token);
        /**
         * The groupId passed here fills the model's code parameter. The result is an
         * ImGroupEntivity handed to onJoinGroupSuccess.
         */
        void faceJoinGroup(String groupId, String userId,String token);
    }

    interface Model {
        Observable<ValidateEntivity> faceToFace(String code, String userId,String token);
        Observable<ValidateEntivity> clearFace(String code, String userId,String token);
        Observable<ImGroupEntivity> faceJoinGroup(String code, String userId,String token);
    }

    interface View extends IBaseView {
        void onSuccess(ValidateEntivity entivity);

        /**
         * Shared by all three calls. faceToFace succeeds through onSuccess.
         */
        void onError(ApiException e);
        void onClearFaceSuccess(ValidateEntivity entivity);
        void onJoinGroupSuccess(ImGroupEntivity entivity);

        void showLoading();

        void hideLoading();
    }
}
