package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Balance, withdrawal and pay-password validation each have their own success and error callbacks,
 * plus the BaseView loading hooks.
 */
public interface WithdrawView extends BaseView {
    void onGetBalanceSuccess(String balance);
    void onGetBalanceError(ApiException e);
    void onWithdrawSuccess(ValidateEntivity entivity);
    void onWithdrawError(ApiException e);
    /**
     * Receives the pwd string back with the CheckCodeOnly result.
     */
    void onValidatePayPwdSuccess(CheckCodeOnly entivity,String pwd);
    void onValidatePayPwdError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
