/*
 * Loads video-profile information for one user through a VideoUserApi model and passes the result
 * or API error to a VideoUserView. Nothing is requested when no view is attached, and no loading
 * indicator is shown.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.VideoUserApi;
import com.yx.talk.contract.VideoUserView;
import com.yx.talk.model.VideoUserInfoModel;

public class VideoUserInfoPresenter extends BasePresenter<VideoUserView> {


    /**
     * Created once in the constructor and used for each lookup.
     */
    private VideoUserApi videoUserInfoModel;

    public VideoUserInfoPresenter() {
        videoUserInfoModel = new VideoUserInfoModel();
    }

    /**
     * userId is forwarded unchanged, and the success callback receives the VideoUserInfoEntivity
     * as returned by getVideoUserInfo.
     */
    public void loadVideoUserInfo(String userId) {
        if (!isViewAttached()) {
            return;
        }
        videoUserInfoModel.getVideoUserInfo(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<VideoUserInfoEntivity>bindAutoDispose())
                .subscribe(new ErrorObserver<VideoUserInfoEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        VideoUserInfoPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(VideoUserInfoEntivity videoUserInfoEntivity) {
                        VideoUserInfoPresenter.this.view.onSuccess(videoUserInfoEntivity);
                    }
                });
    }
}
