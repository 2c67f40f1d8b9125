/*
 * Connects a TransferView2 with TransferAccountsModel for creating a transfer, looking up a
 * balance, sending a red packet and checking a pay password. Each method returns at once when no
 * view is attached. Otherwise it subscribes to the model's observable with
 * RxSchedulers.applySchedulers and binds it to the view through bindAutoDispose. Each method then
 * sends errors and results to its own pair of view callbacks, so the view can tell which request
 * failed. doCommit and fetchBalance make the same getBalance request and differ only in the
 * callbacks they use.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.TransferApi2;
import com.yx.talk.contract.TransferView2;
import com.yx.talk.model.TransferAccountsModel;

public class TransferPresenter2 extends BasePresenter<TransferView2> {

    private TransferApi2 transferModel = new TransferAccountsModel();

    /**
     * All six values, including amount and payPwd, are passed to the model as given; nothing is
     * parsed or checked here.
     */
    public void createTransfer(String userId, String msg, String destId, String amount, String payPwd, String groupId) {

        if (!isViewAttached())return;

        transferModel.createTransfer(userId, msg, destId, amount, payPwd, groupId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<TransfreCreateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // Failures go to onCreateTransferError rather than a shared onError,
                        // keeping them apart from the other requests' errors.
                        view.onCreateTransferError(e);
                    }
                    @Override
                    protected void onSuccess(TransfreCreateEntivity transfreCreateEntivity) {
                        view.onCreateTransferSuccess(transfreCreateEntivity);
                    }
                });

    }


    /**
     * Issues the same getBalance(userId) request as fetchBalance but reports to onDoCommitSuccess
     * and onDoCommitError, so the view can handle this balance result separately.
     */
    public void doCommit(String userId) {

        if (!isViewAttached())return;
        transferModel.getBalance(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onDoCommitError(e);
                    }
                    @Override
                    protected void onSuccess(String s) {
                        view.onDoCommitSuccess(s);
                    }
                });
    }

    public void fetchBalance(String userId) {

        if (!isViewAttached())return;

        // Here the balance string goes to onGetBalanceSuccess, and failures to onGetBalanceError.
        transferModel.getBalance(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onGetBalanceError(e);
                    }
                    @Override
                    protected void onSuccess(String s) {
                        view.onGetBalanceSuccess(s);
                    }
                });
    }

    /**
     * All eight arguments are strings forwarded unchanged to the model.
     */
    public void sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command) {

        if (!isViewAttached())return;

        transferModel.sendRedPacket(redPacketType, userId, redPacketCount, redPacketContent, destId, destType, redPacketAmount, command)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onSendRedPacketError(e);
                    }
                    @Override
                    protected void onSuccess(String s) {
                        // destId, redPacketAmount and redPacketContent are captured from the call
                        // and returned alongside the server's string, so the view has them without
                        // storing them itself.
                        view.onSendRedPacketSuccess(s, destId,redPacketAmount,redPacketContent);
                    }
                });
    }

    /**
     * pwd is passed to the model unchanged; unlike the login flow, nothing here hashes it.
     */
    public void validatePayPwd(String pwd, String userId) {

        if (!isViewAttached())return;

        transferModel.validatePayPwd(pwd, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<CheckCodeOnly>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onValidatePayPwdError(e);
                    }

                    @Override
                    protected void onSuccess(CheckCodeOnly checkCodeOnly) {
                        // The password from the call is returned with the CheckCodeOnly result, so
                        // the view receives the value that was checked.
                        view.onValidatePayPwdSuccess(checkCodeOnly,pwd);
                    }
                });
    }
}
