/*
 * Follows another user and loads a user profile through a PersonalHomeModel, reporting to a
 * VideoUserView2. Both requests return early with no attached view, bind to the view with
 * bindAutoDispose and use no loading indicator. Their successes go to separate callbacks,
 * onFollowSuccess and onUserInfoSuccess. Both failures reach the same onError, so an error alone
 * does not say which request failed.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.VideoUserService;
import com.yx.talk.contract.VideoUserView2;
import com.yx.talk.model.PersonalHomeModel;

public class PersonalHomePresenter extends BasePresenter<VideoUserView2> {
    /**
     * Shared by follow and getUserInfo; created once with the presenter.
     */
    private VideoUserService personalHomeModel = new PersonalHomeModel();

    /**
     * Follows fId on behalf of userId; all six arguments go to the model unchanged. No loading
     * indicator is used.
     */
    public void follow(String userId, String userName, String userUrl, String fId, String fName, String fHeadUrl) {
        if (!isViewAttached()) return;
        personalHomeModel
                .follow(userId, userName, userUrl, fId, fName, fHeadUrl)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        // Same onError as getUserInfo, so a view that runs both requests at once
                        // must track which one is pending to tell the failures apart.
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        // The ValidateEntivity is forwarded unchanged; the follow arguments are
                        // not passed back with it.
                        view.onFollowSuccess(data);
                    }
                });
    }
    /**
     * Fetches the profile of userId; returns early when no view is attached.
     */
    public void getUserInfo(String userId) {
        if (!isViewAttached()) return;
        personalHomeModel
                .getUserInfo(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<VideoUserInfoEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(VideoUserInfoEntivity data) {
                        view.onUserInfoSuccess(data);
                    }
                });
    }
}
