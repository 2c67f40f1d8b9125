/*
 * Callbacks for the transfer flow: sending a red packet, reading the balance, validating a pay
 * password, creating a transfer and a commit step, each with a success and an error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface TransferView2 extends BaseView {
    /**
     * The red packet success receives the user id, amount, type and id as Strings, not an entity.
     */
    void onSendRedPacketSuccess(String userId, String amount, String type, String id);
    void onSendRedPacketError(ApiException e);
    void onGetBalanceSuccess(String balance);
    void onGetBalanceError(ApiException e);
    /**
     * Receives the pwd that was validated along with the CheckCodeOnly result.
     */
    void onValidatePayPwdSuccess(CheckCodeOnly data, String pwd);
    void onValidatePayPwdError(ApiException e);
    void onCreateTransferSuccess(TransfreCreateEntivity data);
    void onCreateTransferError(ApiException e);
    void onDoCommitSuccess(String data);
    void onDoCommitError(ApiException e);
}
