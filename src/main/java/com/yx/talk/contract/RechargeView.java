package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Success delivers a token String beside the ValidateEntivity. Errors use onGetRechargeError, and
 * the loading hooks are redeclared from BaseView.
 */
public interface RechargeView   extends BaseView {
    void onGetRechargeSuccess(ValidateEntivity entivity, String token);
    void onGetRechargeError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
