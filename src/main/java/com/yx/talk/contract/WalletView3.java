/*
 * Callbacks for a wallet flow: balance and red packet results arrive as plain Strings and the pay
 * password check as a CheckCodeOnly. Each of the three has its own error method taking an
 * ApiException.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.http.exceptions.ApiException;

public interface WalletView3 extends BaseView {

    @Override
    void showLoading();

    @Override
    void hideLoading();

    void onGetBalanceSuccess(String balence);

    void onGetBalanceError(ApiException e);

    void onSendRedPacketSuccess(String s);

    void onSendRedPacketError(ApiException e);

    void onValidatePayPwdSuccess(CheckCodeOnly checkCodeOnly);

    void onValidatePayPwdError(ApiException e);


}
