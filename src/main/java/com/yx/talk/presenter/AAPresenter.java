/*
 * Runs the two AA transfer requests for its view: paying a share and loading a transfer's details.
 * Each method first checks that the view is still attached, shows a loading indicator, then
 * subscribes to the model's observable. The success and error callbacks both hide the indicator
 * and then hand the result or ApiException to the matching view method. The model instance is
 * created with the presenter and shared by both calls, and no other state is kept between them.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.AATransDetailBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.AAContract;
import com.yx.talk.model.AAModel;

public class AAPresenter extends BasePresenter<AAContract.View> implements AAContract.Presenter {
    /**
     * Created once per presenter; both request methods go through this same model.
     */
    private AAContract.Model mModel = new AAModel();

    @Override
    public void aaTransPay(String amount, long destId, String payPwd, String transId, String userId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // destId is turned into a String by concatenation, so 42 becomes "42" in the request,
        // while the view later receives the original long.
        mModel.aaTransPay(amount,destId+"",payPwd,transId,userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onAaTransPayError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        mView.hideLoading();
                        mView.onAaTransPaySuccess(entivity, amount, destId);
                    }
                });
    }

    @Override
    public void aaTransDetail(String transId, String userId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        mModel.aaTransDetail(transId, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<AATransDetailBean>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onAaTransDetailError(e);
                    }

                    @Override
                    protected void onSuccess(AATransDetailBean entivity) {
                        mView.hideLoading();
                        mView.onAaTransDetailSuccess(entivity);
                    }
                });
    }
}
