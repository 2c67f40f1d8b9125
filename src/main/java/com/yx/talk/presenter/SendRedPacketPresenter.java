/*
 * Backs a red packet sending screen, each call going through SendRedPTModel as WalletApi: it sends
 * the packet, loads the wallet balance and checks the payment password. Each method returns if no
 * view is attached, subscribes to the model's observable with RxSchedulers.applySchedulers() and
 * bindAutoDispose(), and forwards the result or ApiException to WalletView. Only loadBalance shows
 * a loading indicator.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.WalletApi;
import com.yx.talk.contract.WalletView;
import com.yx.talk.model.SendRedPTModel;

public class SendRedPacketPresenter extends BasePresenter<WalletView> {

    /**
     * One model instance shared by the send, balance and password-check calls.
     */
    private WalletApi model = new SendRedPTModel();

    /**
     * No loading indicator is shown or hidden here, and failure goes to onSendRedPacketError with
     * the ApiException alone.
     */
    public void sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command) {
        if (!isViewAttached())
            return;
        // All eight values go to the model exactly as received. Nothing is
        // validated or converted here.
        model.sendRedPacket(redPacketType, userId, redPacketCount, redPacketContent, destId, destType, redPacketAmount, command)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onSendRedPacketError(ex);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        // The view gets the server string plus the caller's own destId,
                        // redPacketAmount and redPacketContent. The final argument is always 17.
                        view.onSendRedPacketSuccess(s, destId, redPacketAmount, redPacketContent, 17);
                    }
                });
    }

    public void loadBalance(String userId) {
        if (!isViewAttached())
            return;
        view.showLoading();
        model.getBalance(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        // Here the view callback runs before hideLoading, the reverse of the order
                        // in SendRedPacketSelectPresenter.loadBalance, so anything the callback
                        // shows appears while the indicator is still up.
                        view.onGetBalanceError(ex);
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(String s) {
                        view.onGetBalanceSuccess(s);
                        view.hideLoading();
                    }
                });
    }

    /**
     * 验证支付密码
     * @param pwd
     * @param userId
     */
    public void validatePayPassword(String pwd, String userId) {
        if (!isViewAttached())
            return;
        // pwd goes to the model as received. The CheckCodeOnly result goes to
        // onValidatePayPwdSuccess, and no loading indicator is used.
        model.validatePayPwd(pwd, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<CheckCodeOnly>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onValidatePayPwdError(ex);
                    }

                    @Override
                    protected void onSuccess(CheckCodeOnly only) {
                        view.onValidatePayPwdSuccess(only);
                    }
                });
    }


}
