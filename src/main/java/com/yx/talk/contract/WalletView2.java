/*
 * Paired success and error callbacks for reading a balance, validating a pay password, creating a
 * transfer and a commit step; the balance and validation results arrive as Strings.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface WalletView2 extends BaseView {
    void getBalanceSuccess(String balance);
    void getBalanceError(ApiException e);
    void validatePayPwdSuccess(String balance);
    void validatePayPwdError(ApiException e);
    void createTransferSuccess(TransfreCreateEntivity balance);
    void createTransferError(ApiException e);
    void doCommitSuccess(String data);
    void doCommitError(ApiException e);
}
