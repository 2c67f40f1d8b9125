/*
 * Looks up a user and accepts a friend request for a FriendRequestView, using a NewFriendsModel
 * through the FriendApi interface. Both methods return when no view is attached. They subscribe to
 * the model's observable with RxSchedulers.applySchedulers() and bindAutoDispose(), and deliver an
 * ImFriendEntivity or an ApiException to the view.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.FriendApi;
import com.yx.talk.contract.FriendRequestView;
import com.yx.talk.model.NewFriendsModel;

public class NewFriendsPresenter extends BasePresenter<FriendRequestView> {

    /**
     * One model instance serves both the lookup and the accept call.
     */
    private FriendApi model = new NewFriendsModel();

    /**
     * Fetches one user as an ImFriendEntivity from userId, destId and yxId, without a loading
     * indicator.
     */
    public void loadUserById(String userId, String destId, String yxId) {
        if (!isViewAttached())
            return;
        model.getUserById(userId, destId, yxId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ImFriendEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.getUserByIdError(ex);
                    }

                    @Override
                    protected void onSuccess(ImFriendEntivity friendEntivity) {
                        view.getUserByIdSuccess(friendEntivity);
                    }
                });
    }

    /**
     * acceptType is never sent to the model. It is only captured by the observer and handed back
     * with the success result, so acceptType 2 comes back as acceptRequestSuccess(entity, 2) and
     * the view can branch on it.
     */
    public void acceptFriendRequest(final int acceptType, String destId, String destType, String friendGroupId, String groupId, String userId) {
        if (!isViewAttached())
            return;
        view.showLoading();
        model.acceptRequest(destId, destType, friendGroupId, groupId, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ImFriendEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        // hideLoading runs in both branches because showLoading was called above
                        // unconditionally.
                        view.hideLoading();
                        view.acceptRequestError(ex);
                    }

                    @Override
                    protected void onSuccess(ImFriendEntivity imFriendEntivity) {
                        view.hideLoading();
                        view.acceptRequestSuccess(imFriendEntivity, acceptType);
                    }
                });
    }
}
