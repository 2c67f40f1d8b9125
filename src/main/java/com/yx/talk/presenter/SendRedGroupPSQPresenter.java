/*
 * Backs the group red-packet screen with three independent requests: fetch the balance, validate
 * the pay password and send the red packet. Each one shows the loading indicator, hides it in both
 * callbacks, and reports through its own pair of success and error methods. The code imposes no
 * order between the calls; any sequence comes from the view.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.SendRedGroupPSQContract;
import com.yx.talk.model.SendRedGroupPSQModel;

public class SendRedGroupPSQPresenter extends BasePresenter<SendRedGroupPSQContract.View>
        implements SendRedGroupPSQContract.Presenter{
    /**
     * Single model instance, created in the constructor and shared by all three requests.
     */
    private SendRedGroupPSQContract.Model mModel;

    public SendRedGroupPSQPresenter() {
        mModel = new SendRedGroupPSQModel();
    }

    @Override
    public void getBalance(String userId) {
        // Each method returns before touching the view or the model when no view is attached.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The balance arrives as a raw String and is passed on without parsing, so any formatting
        // is left to the view.
        mModel.getBalance(userId).compose(RxScheduler.Obs_io_main())
                .as(mView.<String>bindAutoDispose())
                .subscribe(new AbsAPICallback<String>() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        mView.hideLoading();
                        mView.onGetBalanceError(apiException);
                    }

                    @Override
                    protected void onSuccess(String balance) {
                        mView.hideLoading();
                        mView.onGetBalanceSuccess(balance);
                    }
                });
    }

    @Override
    public void validatePayPwd(String pwd, String userId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The password is sent exactly as given, with no local length or format check. The outcome
        // comes back as a CheckCodeOnly.
        mModel.validatePayPwd(pwd, userId).compose(RxScheduler.Obs_io_main())
                .as(mView.<CheckCodeOnly>bindAutoDispose())
                .subscribe(new AbsAPICallback<CheckCodeOnly>() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        mView.hideLoading();
                        // A failed check goes to onValidatePayPwdError rather than a shared error
                        // callback.
                        mView.onValidatePayPwdError(apiException);
                    }

                    @Override
                    protected void onSuccess(CheckCodeOnly checkCodeOnly) {
                        mView.hideLoading();
                        mView.onValidatePayPwdSuccess(checkCodeOnly);
                    }
                });
    }

    @Override
    public void sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command, String limit) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Counts, amounts and the limit are strings forwarded unchanged in the same order, so no
        // numeric validation or conversion happens in this presenter.
        mModel.sendRedPacket(redPacketType, userId, redPacketCount, redPacketContent, destId, destType, redPacketAmount, command, limit)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.<String>bindAutoDispose())
                .subscribe(new AbsAPICallback<String>() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        mView.hideLoading();
                        mView.onSendRedPacketError(apiException);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        mView.hideLoading();
                        // The server's result string is passed through untouched.
                        mView.onSendRedPacketSuccess(result);
                    }
                });
    }
}
