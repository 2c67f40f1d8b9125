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

    public void createTransfer(String fromId, String toId, String money, String throughout, String memo, String touxiang) {

        if (!isViewAttached())return;

        transferModel.createTransfer(fromId, toId, money, throughout, memo, touxiang)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<TransfreCreateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onCreateTransferError(e);
                    }
                    @Override
                    protected void onSuccess(TransfreCreateEntivity transfreCreateEntivity) {
                        view.onCreateTransferSuccess(transfreCreateEntivity);
                    }
                });

    }


    public void doCommit(String uid) {

        if (!isViewAttached())return;
        transferModel.getBalance(uid)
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

    public void fetchBalance(String uid) {

        if (!isViewAttached())return;

        transferModel.getBalance(uid)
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

    public void sendRedPacket(String uid, String money, String submitTime, String blessing, String touXiang, String outId, String payPwd, String bankId) {

        if (!isViewAttached())return;

        transferModel.sendRedPacket(uid, money, submitTime, blessing, touXiang, outId, payPwd, bankId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onSendRedPacketError(e);
                    }
                    @Override
                    protected void onSuccess(String s) {
                        view.onSendRedPacketSuccess(s, touXiang,payPwd,blessing);
                    }
                });
    }

    public void validatePayPwd(String payPwd, String uid) {

        if (!isViewAttached())return;

        transferModel.validatePayPwd(payPwd, uid)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<CheckCodeOnly>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onValidatePayPwdError(e);
                    }

                    @Override
                    protected void onSuccess(CheckCodeOnly checkCodeOnly) {
                        view.onValidatePayPwdSuccess(checkCodeOnly,payPwd);
                    }
                });
    }
}
