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
    private CirclePublishModel mModel;
    public SendCirclePresenter(){
        mModel = new SendCircleModel();
    }
    @Override
    public void postcircle(String username, String signcircle, String orderid, String text, String location, String visibility, String images, String atuser, String amount, String extra, int type) {
        if (!isViewAttached()) {
            return;
        }
        mModel.postcircle(username,signcircle,orderid,text,location,visibility,images,atuser,amount,extra,type).subscribe(new AbsAPICallback<SendCircleEntivity>() {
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
    public void getVideoRelease(String uusername, String signcircle, String orderid, String img, String text, String location, String atuser, String amount, String extra, String video, int type) {
        if (!isViewAttached()) {
            return;
        }
        mModel.getVideoRelease(uusername, signcircle, orderid, img, text, location, atuser, amount, extra, video, type)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.onError(apiException);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        ToastUtils.show("发布成功");
                        RxBus.getInstance().post(9029);
                        if (!isViewAttached()) {
                            return;
                        }
                        mView.onSuccess(validateEntivity);
                    }
                });
    }
}
