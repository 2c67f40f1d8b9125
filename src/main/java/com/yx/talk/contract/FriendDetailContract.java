/*
 * Declares the Model, View and Presenter for a friend's detail screen. It covers loading a user,
 * accepting a request, sending a friend request, fetching a Circlepreview, deleting a friend and
 * blocking. Each Model call returns an Observable. The View has a success callback for each call
 * and separate error callbacks for accepting, requesting and deleting.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.AddFriendEntity;
import com.base.baselib.entry.Circlepreview;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface FriendDetailContract {

    interface Model {

        /**
         * The Model takes userId and lastUpdateTime, while the Presenter's getUserById takes
         * isSelf, myid and otherid. Turning one set into the other is left to the Presenter
         * implementation.
         */
        Observable<ImFriendEntivity> getUserById(String userId, String lastUpdateTime);

        /**
         * Accepting a request yields an ImFriendEntivity, the same type as getUserById, and it
         * arrives in onAcceptSuccess.
         */
        Observable<ImFriendEntivity> acceptRequest(String userId, String requestId, String status,
                                                   String remark, String groupId);

        Observable<AddFriendEntity> requestFriend(String userId, String friendId, String remark);

        Observable<Circlepreview> getpreview(String userId, String friendId);

        /**
         * memberId comes first here, while the Presenter's delFriend and setBlock take userId
         * first. Arguments must be matched by name, not by position.
         */
        Observable<ValidateEntivity> delFriend(String memberId, String userId);

        Observable<ValidateEntivity> setBlock(String memberId, String userId);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        /**
         * Two callbacks, onGetUserByIdSuccess and onUserByIdSuccess, both take an
         * ImFriendEntivity, and the contract does not say which result goes to which.
         */
        void onGetUserByIdSuccess(ImFriendEntivity myfriendEntivities);

        void onUserByIdSuccess(ImFriendEntivity myfriendEntivities);

        void onAcceptSuccess(ImFriendEntivity myfriendEntivities);

        void onAcceptError(ApiException apiException);

        void onRequestSuccess(AddFriendEntity addFriendEntity);

        void onRequestError(ApiException apiException);

        void onPreviewSuccess(Circlepreview circlepreview);

        /**
         * This callback name starts with a capital O, unlike its siblings. Implementations must
         * match it exactly.
         */
        void OnDelSuccess(ValidateEntivity entivity);

        void onDelError(ApiException apiException);

        /**
         * onBlackSuccess is the only callback typed for the setBlock result; setBlock has no error
         * callback of its own beyond onError.
         */
        void onBlackSuccess(ValidateEntivity apiException);
    }

    interface Presenter {

        void getUserById(boolean isSelf, String myid, String otherid);

        void acceptRequest(String userId, String requestId, String status, String remark, String groupId);

        void requestFriend(String userId, String friendId, String remark);

        void getpreview(String userId, String friendId);

        void delFriend(String userId, String member);

        void setBlock(String userId, String member);
    }
}
