/*
 * Presenter for sending an ordinary red packet. It creates one SendRedPTModel in its constructor
 * and forwards three requests to it: a balance lookup, a payment password check and the packet
 * send. Each request is composed with RxScheduler.Obs_io_main and bound to the view's auto-dispose
 * scope. Results and ApiException failures go back to the matching view callbacks. Each method
 * returns without making a request when no view is attached, and the presenter enforces no order
 * among the three calls.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.SendRedPTContract;
import com.yx.talk.model.SendRedPTModel;

/**
 * 发普通红包
 */
public class SendRedPTPresenter extends BasePresenter<SendRedPTContract.View> implements SendRedPTContract.Presenter {

    /**
     * Source of all three requests; it is assigned in the constructor, so it is set before any
     * method can run.
     */
    private SendRedPTContract.Model mModel;

    public SendRedPTPresenter() {
        mModel = new SendRedPTModel();
    }

    @Override
    public void getBalance(String userId) {
        if (!isViewAttached()) {
            return;
        }
        // Of the three requests, only this one shows the loading indicator, and both callbacks
        // below hide it again after notifying the view, so the indicator stays up until a result
        // or an error arrives.
        mView.showLoading();
        mModel.getBalance(userId)
                .compose(RxScheduler.<String>Obs_io_main())
                .as(mView.<String>bindAutoDispose())
                .subscribe(new AbsAPICallback<String>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onGetBalanceError(e);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onSuccess(String balance) {
                        mView.onGetBalanceSuccess(balance);
                        mView.hideLoading();
                    }
                });

    }

    @Override
    public void validatePayPwd(String pwd, String userId) {
        if (!isViewAttached()) {
            return;
        }
        // No loading indicator is shown for the password check; the view learns the outcome only
        // through the two callbacks.
        mModel.validatePayPwd(pwd, userId)
                .compose(RxScheduler.<CheckCodeOnly>Obs_io_main())
                .as(mView.<CheckCodeOnly>bindAutoDispose())
                .subscribe(new AbsAPICallback<CheckCodeOnly>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onValidatePayPwdError(e);
                    }

                    @Override
                    protected void onSuccess(CheckCodeOnly data) {
                        mView.onValidatePayPwdSuccess(data);
                    }
                });
    }

    @Override
    public void sendRedPacket(String redPacketType, String userId, String redPacketCount, final String redPacketContent, final String destId, String destType, final String redPacketAmount, String command) {
        if (!isViewAttached()) {
            return;
        }
        mModel.sendRedPacket(redPacketType, userId, redPacketCount, redPacketContent, destId, destType, redPacketAmount, command)
                .compose(RxScheduler.<String>Obs_io_main())
                .as(mView.<String>bindAutoDispose())
                .subscribe(new AbsAPICallback<String>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onSendRedPacketError(e);
                    }

                    @Override
                    protected void onSuccess(String redPacketId) {
                        // The view receives the server's redPacketId together with the captured
                        // destination, amount and content, plus the fixed int 17.
                        mView.onSendRedPacketSuccess(redPacketId,destId,redPacketAmount,redPacketContent,17);
                    }
                });
    }
}
