/*
 * Callbacks for password work: a generic onSuccess and onError, paired callbacks for password
 * recovery and the pay password, and a modify success.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface PasswordView extends BaseView{
    @Override
    void showLoading();
    @Override
    void hideLoading();
    void onSuccess(ValidateEntivity data);
    void onError(ApiException e);
    void onFindPwdSuccess(UpdateProfileEntivity data);
    void onFindPwdError(ApiException e);
    void onPayPwdSuccess(ValidateEntivity data);
    void onPayPwdError(ApiException e);
    /**
     * No modify-specific error callback is declared next to this one.
     */
    void OnmodifyPwdSuccess(ValidateEntivity data);
}
