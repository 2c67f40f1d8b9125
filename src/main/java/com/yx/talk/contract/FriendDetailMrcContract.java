/*
 * Declares the Model, View and Presenter for removeBlack, setBlock and delFriend on a friend. Each
 * call takes uid and userId in the same order in the Model and the Presenter. Each returns a
 * ValidateEntivity, which reaches the View through its own success callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface FriendDetailMrcContract {

    interface Model {
        Observable<ValidateEntivity> removeBlack(String uid, String userId);

        Observable<ValidateEntivity> setBlock(String uid, String userId);

        Observable<ValidateEntivity> delFriend(String uid, String userId);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        /**
         * onError is the only failure callback, shared by all three operations.
         */
        void onError(ApiException apiException);

        void onRemoveBlack(ValidateEntivity validateEntivity);

        void onBlockSuccess(ValidateEntivity validateEntivity);

        void onDelFriendSuccess(ValidateEntivity validateEntivity);
    }

    interface Presenter {

        void removeBlack(String uid, String userId);

        void setBlock(String uid, String userId);

        void delFriend(String uid, String userId);
    }
}
