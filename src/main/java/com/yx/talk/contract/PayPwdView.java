package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * onPayPwdSuccess also receives the pwd string. Failures go to onPayPwdError, and the loading
 * hooks come from BaseView.
 */
public interface PayPwdView extends BaseView {
    void onPayPwdSuccess(ValidateEntivity entivity,String pwd);
    void onPayPwdError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
