/*
 * Reads the wallet balance, sends a red packet to a destination and checks a payment password,
 * each through one SendRedGroupPSQModel, and reports the results to a WalletView3. Every method
 * returns early when no view is attached, calls showLoading before the request, and calls
 * hideLoading in both callbacks before the view's result callback. Balance and send results arrive
 * as raw Strings, and the password check yields a CheckCodeOnly. The presenter keeps no state
 * between calls, so nothing here enforces an order among them.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.WalletService;
import com.yx.talk.contract.WalletView3;
import com.yx.talk.model.SendRedGroupPSQModel;

public class SendRedGroupPresenter extends BasePresenter<WalletView3> {

    /**
     * One model per presenter, shared by the three requests; the presenter sees it only as a
     * WalletService.
     */
    private WalletService model = new SendRedGroupPSQModel();

    /************
     * 获取钱包余额
     *******************/
    public void getBalance(String userId) {
        if(!isViewAttached()){
            return;
        }
        view.showLoading();
        // userId is the only argument. The balance comes back as a String and is not parsed into a
        // number here, so any formatting or arithmetic happens in the view.
        model.getBalance(userId).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onGetBalanceError(e);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        view.hideLoading();
                        view.onGetBalanceSuccess(s);
                    }
                });
    }

    /************
     * 发红包
     *******************/
    public void sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent,
                              String destId, String destType, String redPacketAmount, String command, String limit) {
        if(!isViewAttached()){
            return;
        }

        view.showLoading();
        // The arguments go to the model in parameter order, with redPacketAmount seventh and
        // command eighth. Reordering them here would send values in the wrong fields. None of
        // them are checked in this presenter.
        model.sendRedPacket(redPacketType, userId, redPacketCount, redPacketContent, destId, destType, redPacketAmount, command, limit).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onSendRedPacketError(e);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        view.hideLoading();
                        view.onSendRedPacketSuccess(s);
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
        view.showLoading();
        // pwd is passed to the model exactly as received; this presenter does not hash, trim or
        // check its length.
        model.validatePayPwd(pwd, userId).compose(RxSchedulers.ioMain())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<CheckCodeOnly>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        view.onValidatePayPwdError(e);
                    }

                    @Override
                    protected void onSuccess(CheckCodeOnly s) {
                        view.hideLoading();
                        view.onValidatePayPwdSuccess(s);
                    }
                });
    }

}
