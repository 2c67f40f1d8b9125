/*
 * Publishes circle posts, either video posts or image-and-text posts, through a SendCircleModel
 * and reports results to a PostCircleView. releaseVideo applies RxSchedulers.applySchedulers() but
 * no lifecycle binding, so its callbacks recheck that a view is attached. postCircle subscribes to
 * the model's observable directly, with neither schedulers nor binding applied here.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SendCircleEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.utils.RxBus;
import com.base.baselib.utils.ToastUtils2;
import com.yx.talk.contract.CirclePublishModel;
import com.yx.talk.contract.PostCircleView;
import com.yx.talk.model.SendCircleModel;

public class CirclePublishPresenter extends BasePresenter<PostCircleView> {

    /**
     * Shared by both publish methods and created once with the presenter.
     */
    private CirclePublishModel model = new SendCircleModel();

    /**
     * Publishes a video post. All arguments, including videoUrl and sync, go to the model
     * unchanged.
     */
    public void releaseVideo(String videoText, String videoImgs,String videoUrl,String userId, String userName, String userHeadUrl, String lat, String lng, String address, String musicId,int sync) {
        if (!isViewAttached()) return;

        // Not bound through view.bindAutoDispose(): SendCircleActivity calls this from a worker
        // thread, where a lifecycle binding fails. The callbacks check the view again instead.
        model.getVideoRelease(videoText, videoImgs, videoUrl, userId, userName, userHeadUrl, lat, lng, address, musicId,sync)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                    if (!isViewAttached()) return;
                    view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        // The toast and the bus post come before the attachment check. A
                        // successful release is therefore still announced and broadcast when the
                        // view has gone, and only the view callback is skipped.
                        ToastUtils2.show("发布成功");
                        RxBus.getInstance().post(9029);//发布朋友圈成功
                        if (!isViewAttached()) return;
                        view.onSuccess(entivity);


                    }
                });

    }


    /**
     * Sends an image-and-text post, with every argument, including the sync flag, going to the
     * model unchanged. Success delivers a SendCircleEntivity rather than a ValidateEntivity.
     */
    public void postCircle(String images, String userId,String text, String address,String lat, String lng, String at, String priv, String uids, String  video,int sync) {
        if (!isViewAttached()) return;
        model.postcircle(images,userId, text, address, lat, lng, at, priv, uids, video,sync)
                .subscribe(new ErrorObserver<SendCircleEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(SendCircleEntivity entivity) {
                        view.onPostcircleSuccess(entivity);
                    }
                });

    }


}
