/*
 * Callbacks for the wallet's red packet flow, with one success and one error method per WalletApi
 * call. Unlike in RedPacketView, the send success also receives an int id.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.http.exceptions.ApiException;

public interface WalletView extends BaseView {
    void onGetBalanceSuccess(String dataBean);

    void onSendRedPacketSuccess(String data, String rcv_uidplus, String rec_id, String remark, int id);

    void onValidatePayPwdSuccess(CheckCodeOnly checkCodeOnly);

    void onGetBalanceError(ApiException e);

    void onSendRedPacketError(ApiException e);

    void onValidatePayPwdError(ApiException e);

    @Override
    void hideLoading();

    @Override
    void showLoading();

}
