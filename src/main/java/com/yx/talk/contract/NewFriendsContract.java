/*
 * Declares the model, view and presenter sides for two calls: looking up a user by id and
 * answering a friend request. Both model calls return RxJava Observables of ImFriendEntivity, and
 * the view has a success and an error callback for each.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface NewFriendsContract {
    interface Model {
        Observable<ImFriendEntivity> getUserById(String userId, String token);

        Observable<ImFriendEntivity> acceptRequest(String requestId, String friendId, String status, String remark, String partId);
    }

    interface View extends IBaseView {
        void getUserByIdSuccess(ImFriendEntivity outPut);

        void getUserByIdError(ApiException e);

        void acceptRequestSuccess(ImFriendEntivity out, int type);

        void acceptRequestError(ApiException e);
    }

    interface Presenter {
        void getUserById(String userId, String token);

        /**
         * Model.acceptRequest takes remark and partId, which this lacks, while this takes type and
         * token, which the model lacks. type reappears only in View.acceptRequestSuccess, so it
         * can reach the view only through the presenter.
         */
        void acceptRequest(int type, String userId, String requestId, String friendId, String status, String token);
    }
}
