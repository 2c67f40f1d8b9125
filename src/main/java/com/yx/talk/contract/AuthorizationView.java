/*
 * Callbacks for listing and revoking authorizations: a list success and error pair, a revoke
 * success, and a general onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.LeglizeListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface AuthorizationView extends BaseView{
    @Override
    void showLoading();
    @Override
    void hideLoading();
    void onGetAuthorizationsSuccess(LeglizeListEntivity data);
    void onError(ApiException e);
    void onGetAuthorizationsError(ApiException e);
    void onGetUnAuthorizationSuccess(ValidateEntivity data);
}
