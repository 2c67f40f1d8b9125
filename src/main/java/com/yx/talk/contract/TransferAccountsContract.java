/*
 * A one-to-one transfer flow covers creating a transfer, sending a red packet, reading the
 * balance, checking the payment password and committing an order. Each Model call pairs with a
 * View success and error callback. doCommit has a Presenter method and View callbacks but no Model
 * method.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface TransferAccountsContract {
    interface Model {
        Observable<TransfreCreateEntivity> createTransfer(String amount, String to_id, String remark, String from_uid, String from_name, String from_img);
        /**
         * This sendRedPacket takes a pay_password, and the View's success callback receives
         * total_amount, num, owner and remark, without the type int found in SendRedPTContract.
         */
        Observable<String> sendRedPacket(String userId, String total_amount, String num, String remark,
                                         String type, String to_id, String pay_password, String owner);
        Observable<String> getBalance(String userId);
        /**
         * Takes the user id first, the reverse order of validatePayPwd in SendRedPTContract and
         * TransferAccountsGroupContract.
         */
        Observable<CheckCodeOnly> validatePayPwd(String userId, String payPwd);
    }

    interface View extends IBaseView {
        void onSendRedPacketSuccess(String total_amount, String num, String owner, String remark);
        void onGetBalanceSuccess(String balance);
        void onSendRedPacketError(ApiException e);
        void onGetBalanceError(ApiException e);
        /**
         * The checked payPwd comes back beside the CheckCodeOnly result.
         */
        void onValidatePayPwdSuccess(CheckCodeOnly validateEntivity, String payPwd);
        void onValidatePayPwdError(ApiException e);
        void onCreateTransferSuccess(TransfreCreateEntivity transfreCreateEntivity);
        void onCreateTransferError(ApiException e);
        void onDoCommitSuccess(String msg);
        void onDoCommitError(ApiException e);
        void onError(ApiException eO);
        void showLoading();
        void hideLoading();



    }

    interface Presenter {
        void sendRedPacket(String userId, String total_amount, String num, String remark, String type, String to_id, String pay_password, String owner);
        void getBalance(String userId);
        void validatePayPwd(String userId, String payPwd);
        void createTransfer(String amount, String to_id, String remark, String from_uid, String from_name, String from_img);
        void doCommit(String orderId);
    }
}
