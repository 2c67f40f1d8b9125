/*
 * Reads the wallet balance, sends a red packet with a command value and checks a payment password,
 * all through one SendRedKLModel, reporting to a RedPacketView. Only getBalance shows a loading
 * indicator, and its callbacks notify the view first and hide the indicator afterwards, the
 * reverse of the other presenters here. sendRedPacket takes eight arguments, one fewer than
 * SendRedGroupPresenter's, and on success it returns the destId, amount and content the caller
 * passed in.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.RedPacketApi;
import com.yx.talk.contract.RedPacketView;
import com.yx.talk.model.SendRedKLModel;

public class SendRedKLPresenter extends BasePresenter<RedPacketView>{

    /**
     * Shared by all three requests; the presenter sees it only as a RedPacketApi.
     */
    private RedPacketApi model = new SendRedKLModel();

    /************
     * 获取钱包余额
     *******************/
    public void getBalance(String userId) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        model.getBalance(userId).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // The view callback runs before hideLoading here, so the indicator is
                        // still shown while onGetBalanceError executes.
                        view.onGetBalanceError(e);
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(String s) {
                        view.onGetBalanceSuccess(s);
                        view.hideLoading();
                    }
                });
    }

    /************
     * 发红包
     *******************/
    public void sendRedPacket(String redPacketType, String userId, String redPacketCount, final String redPacketContent,
                              final String destId, String destType, final String redPacketAmount, String command) {
        if(!isViewAttached()){
            return;
        }
        // Here redPacketCount goes to the model third, so the order must match the model's
        // signature. The redPacketContent, destId and redPacketAmount are final because the success
        // observer hands them back to the view.
        model.sendRedPacket(redPacketType, userId, redPacketCount, redPacketContent, destId, destType, redPacketAmount, command)
                .compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // Errors pass only the exception; the captured destId, amount and content
                        // are not returned on this path.
                        view.onSendRedPacketError(e);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        view.onSendRedPacketSuccess(s, destId, redPacketAmount, redPacketContent);

                    }
                });
    }

    /************
     * 验证支付密码
     *******************/
    public void validatePayPwd(String pwd, String userId) {
        if(!isViewAttached()){
            return;
        }
        // No loading indicator surrounds the password check; the CheckCodeOnly result or the
        // ApiException goes straight to the view.
        model.validatePayPwd(pwd, userId)
                .compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<CheckCodeOnly>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onValidatePayPwdError(e);
                    }

                    @Override
                    protected void onSuccess(CheckCodeOnly s) {
                        view.onValidatePayPwdSuccess(s);
                    }
                });
    }
}
