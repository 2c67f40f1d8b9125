/*
 * Sends a video post through the model with its text, images, video URL, author details, location
 * and sync flag, then reports the outcome. The view shows loading before the request and hides it
 * on either outcome. Success is not handed to the view; it is announced by a toast and a RxBus
 * event, while failure goes to the view's onError.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.RxBus;
import com.hjq.toast.ToastUtils;
import com.yx.talk.contract.VideoMainContract;
import com.yx.talk.contract.VideoReleaseRepository;
import com.yx.talk.model.VideoMainModel;

public class VideoMainPresenter extends BasePresenter<VideoMainContract.View> implements VideoMainContract.Presenter {

    private VideoReleaseRepository model;

    public VideoMainPresenter() {
        this.model = new VideoMainModel();
    }

    @Override
    public void getVideoRelease(String videoText, String videoImgs, String videoUrl, String userId,String userName, String userHeadUrl,String lat, String lng,String address, int sync) {
        if (!isViewAttached()) return;
        // Shown only after the attachment check, so a skipped call never opens a loading
        // indicator.
        mView.showLoading();
        model.getVideoRelease(videoText, videoImgs, videoUrl, userId,userName, userHeadUrl,lat, lng,address, sync)
                .compose(RxScheduler.<ValidateEntivity>Obs_io_main())
                .as(mView.<ValidateEntivity>bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.hideLoading();
                        ToastUtils.show("发布成功");
                        // Posts the integer 9029 on the RxBus singleton; with no view success
                        // callback, this event and the toast are the only success signals this
                        // presenter sends.
                        RxBus.getInstance().post(9029);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.hideLoading();
                        mView.onError(ex);
                    }
                });
    }

}
