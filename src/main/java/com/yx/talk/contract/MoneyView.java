package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Receives balance, transfer and getmoney results, each with its own error callback.
 * ongetmoneySuccess has the same signature as in MoneyPayView.
 */
public interface MoneyView extends BaseView {
    /**
     * The balance arrives as a raw String, not a parsed number.
     */
    void onBalanceSuccess(String balance);
    void onBalanceError(ApiException e);
    void onPaytransferSuccess(PayTransferEntivity entivity);
    void onPaytransferError(ApiException e);

    void ongetmoneySuccess(GetmoneyEntivity entivity);
    void ongetmoneyError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
