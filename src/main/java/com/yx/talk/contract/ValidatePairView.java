package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * onSuccess passes back type and account strings with the result. Unlike ValidateRequestView, it
 * redeclares the BaseView loading hooks.
 */
public interface ValidatePairView  extends BaseView {
    void onSuccess(ValidateEntivity entivity , String type, String account);
    void onError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
