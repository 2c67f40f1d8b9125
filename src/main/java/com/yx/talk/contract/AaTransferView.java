/*
 * Callbacks a screen implements to receive the results of the AA transfer detail and pay requests,
 * with a separate success and error method for each request.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.AATransDetailBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface AaTransferView extends BaseView {
    void onAaTransDetailSuccess(AATransDetailBean aTransDetailBean);

    void onAaTransPaySuccess(ValidateEntivity validateEntivity, String type, long curPay);

    void onAaTransDetailError(ApiException e);

    void onAaTransPayError(ApiException e);

    @Override
    void hideLoading();

    @Override
    void showLoading();
}
