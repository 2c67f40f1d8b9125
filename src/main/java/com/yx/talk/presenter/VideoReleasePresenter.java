/*
 * Publishes a video post through the VideoReleaseRepository model. The view only sees the loading
 * indicator and errors; success is signalled by a toast and an RxBus event instead of a view
 * callback.
 */
package com.yx.talk.presenter;

import com.base.baselib.utils.ToastUtils2;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.RxBus;
import com.yx.talk.contract.LoadingErrorView;
import com.yx.talk.contract.VideoReleaseRepository;
import com.yx.talk.model.VideoMainModel;

public class VideoReleasePresenter extends BasePresenter<LoadingErrorView>
{
    private VideoReleaseRepository model=new VideoMainModel();

    /**
     * All ten arguments, including the location fields and the int sync, go to the model
     * unchanged; the request is skipped when no view is attached.
     */
    public void releaseVideo(String videoText, String videoImgs, String videoUrl, String userId, String userName, String userHeadUrl, String lat,String lng,String address,int sync){
        if (!isViewAttached())return;
        view.showLoading();
        model.getVideoRelease(videoText, videoImgs, videoUrl, userId, userName, userHeadUrl, lat,lng,address,sync).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.hideLoading();
                view.onError(e);
            }

            @Override
            protected void onSuccess(ValidateEntivity validateEntivity) {
                view.hideLoading();
                // The loading indicator is hidden before the toast and the bus post, and the view
                // itself gets no success call.
                ToastUtils2.show("发布成功");
                //发布成功后通过事件总线广播
                RxBus.getInstance().post(9029);
            }
        });


    }

}
