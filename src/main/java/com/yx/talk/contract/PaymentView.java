/*
 * Callbacks for reading a balance as a String and for making a payment; the payment success also
 * receives a target and an amount as Strings.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface PaymentView extends BaseView {
    @Override
    void showLoading();
    @Override
    void hideLoading();
    void onGetBalanceSuccess(String balance);
    void onGetBalanceError(ApiException e);
    void onPaymoneySuccess(ValidateEntivity result, String to, String amount);
    void onPaymoneyError(ApiException e);
}
