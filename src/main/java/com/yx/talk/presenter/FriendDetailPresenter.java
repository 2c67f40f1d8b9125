/*
 * Loads and changes a contact's profile for a detail screen by calling the FriendService model and
 * relaying each result to the attached FriendDetailView. Every public request method first returns
 * quietly when no view is attached. It then subscribes to a model observable composed with
 * RxSchedulers and bound to the view's auto-dispose scope, so callbacks stop with the view.
 * ErrorObserver splits each outcome into onApiError and onSuccess, which forward to the view. All
 * but loadPreview hide the loading indicator in both callbacks.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.Circlepreview;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.FriendDetailView;
import com.yx.talk.contract.FriendService;
import com.yx.talk.model.FriendDetailModel;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;

public class FriendDetailPresenter extends BasePresenter<FriendDetailView>
{
    /**
     * Model behind every request here; created once per presenter and shared by all calls.
     */
    private FriendService model=new FriendDetailModel();

    /**
     * Picks the endpoint by isFriend: true queries getFriendDetailById with destId and yxId, while
     * false queries getUserDetailById with userId as well. Both deliver to
     * onGetUserDetailByIdSuccess, so the view handles one result type either way. Only the friend
     * branch calls showLoading before the request.
     */
    public void getUserDetail(boolean isFriend,String userId,String destId,String yxId){
        if (!isViewAttached())return;
        if (isFriend){
            view.showLoading();
            model.getFriendDetailById(destId,yxId).compose(RxSchedulers.applySchedulers())
                    .as(view.bindAutoDispose())
                    .subscribe(new ErrorObserver<ImFriendEntivity>() {
                        @Override
                        protected void onApiError(ApiException e) {
                            view.hideLoading();
                            view.onError(e);
                        }

                        @Override
                        protected void onSuccess(ImFriendEntivity userEntivity) {
                            view.hideLoading();
                            view.onGetUserDetailByIdSuccess(userEntivity);
                        }
                    });


        }else {
            model.getUserDetailById(userId,destId,yxId).compose(RxSchedulers.applySchedulers())
                    .as(view.bindAutoDispose())
                    .subscribe(new ErrorObserver<ImFriendEntivity>() {
                        @Override
                        protected void onApiError(ApiException e) {
                            view.hideLoading();
                            view.onError(e);
                        }

                        @Override
                        protected void onSuccess(ImFriendEntivity imFriendEntivity) {
                            view.hideLoading();
                            view.onGetUserDetailByIdSuccess(imFriendEntivity);
                        }
                    });



        }


    }


    /**
     * Fetches the circle preview for userId as seen by currentUserId; no loading indicator is
     * shown, and errors go to the shared onError.
     */
    public void loadPreview(String userId,String currentUserId){
        if (!isViewAttached())return;
        model.getpreview(userId,currentUserId).compose(RxSchedulers.applySchedulers()).as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<Circlepreview>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(Circlepreview circlepreview) {

                        view.onPreviewSuccess(circlepreview);
                    }
                });

    }


    /**
     * The passed activity is not stored; the callbacks use the view field held by BasePresenter.
     */
    public FriendDetailPresenter(FriendDetailActivity view) {
    }

    /**
     * Deletion reports failures to onDelError rather than onError, so the screen can handle a
     * failed delete separately.
     */
    public void deleteFriend(String destId,String userId){
        if (!isViewAttached())return;
        view.showLoading();
        model.delFriend(destId, userId).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onDelError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        // On success the view is notified before the indicator is hidden.
                        view.OnDelSuccess(validateEntivity);
                        view.hideLoading();
                    }
                });

    }


    /**
     * Loads a user by userId, destId and yxId, delivering to onUserByIdSuccess, a callback
     * separate from the one getUserDetail uses.
     */
    public void getUserById(String userId,String destId,String yxId){
        if (!isViewAttached())return;
        view.showLoading();
        model.getUserById(userId, destId, yxId).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ImFriendEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onError(e);


                    }

                    @Override
                    protected void onSuccess(ImFriendEntivity userEntivity) {
                        view.hideLoading();
                        view.onUserByIdSuccess(userEntivity);
                    }
                });


    }




}
