/*
 * Receives the results of a code request and an auth update. onUpdateAuthSuccess also gets the
 * name and code strings, and update failures arrive separately from onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface AuthUpdateView extends BaseView {
    void onValidateNumSuccess(ValidateEntivity entivity);
    void onUpdateAuthSuccess(ValidateEntivity entivity,String name, String code);
    void onUpdateAuthError(ApiException e);
    void onError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
