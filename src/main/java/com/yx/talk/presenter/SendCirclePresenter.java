/*
 * Publishes posts for the send-circle screen. postcircle sends a text, image or video post with
 * location and visibility fields. getVideoRelease publishes a video entry, then shows a toast and
 * broadcasts an event on RxBus. Results and ApiExceptions are reported to the attached view;
 * neither method shows a loading indicator.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SendCircleEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.RxBus;
import com.hjq.toast.ToastUtils;
import com.yx.talk.contract.CirclePublishModel;
import com.yx.talk.contract.SendCircleContract;
import com.yx.talk.model.SendCircleModel;

public class SendCirclePresenter extends BasePresenter<SendCircleContract.View> implements SendCircleContract.Presenter{
    /**
     * Declared as CirclePublishModel but holds a SendCircleModel, so both methods go through that
     * implementation.
     */
    private CirclePublishModel mModel;
    public SendCirclePresenter(){
        mModel = new SendCircleModel();
    }
    @Override
    public void postcircle(String images, String userId, String text, String address, String lat, String lng, String at, String priv, String uids, String video, int sync) {
        // Returns before any request when no view is attached.
        if (!isViewAttached()) {
            return;
        }
        // Subscribes to the model's observable exactly as returned, with no compose or
        // bindAutoDispose step. The eleven arguments are forwarded unchanged.
        mModel.postcircle(images,userId,text,address,lat,lng,at,priv,uids,video,sync).subscribe(new AbsAPICallback<SendCircleEntivity>() {
            @Override
            protected void onResultError(ApiException apiException) {
                mView.onError(apiException);
            }

            @Override
            protected void onSuccess(SendCircleEntivity sendCircleEntivity) {
                mView.onPostcircleSuccess(sendCircleEntivity);
            }
        });
    }

    @Override
    public void getVideoRelease(String videoText, String videoImgs, String videoUrl, String userId, String userName, String userHeadUrl, String lat, String lng, String address, String musicId, int sync) {
        if (!isViewAttached()) {
            return;
        }
        // Composed with RxScheduler.Obs_io_main() but not bound to the view, so callbacks can
        // arrive after the view detaches; that is why both handlers check attachment again.
        mModel.getVideoRelease(videoText, videoImgs, videoUrl, userId, userName, userHeadUrl, lat, lng, address, musicId, sync)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        // The view may have detached while the request ran, so the error is
                        // dropped rather than delivered to a missing view.
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.onError(apiException);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        // The toast and the RxBus post run before the attachment check, so they
                        // still happen when the view is gone by the time the response arrives.
                        ToastUtils.show("发布成功");
                        // Broadcasts the integer 9029 on the shared RxBus instance for whatever
                        // subscribers listen for it.
                        RxBus.getInstance().post(9029);
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.onSuccess(validateEntivity);
                    }
                });
    }
}
