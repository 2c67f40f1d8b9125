package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * A generic view for requests that yield one ValidateEntivity or an ApiException, with loading
 * hooks redeclared from BaseView.
 */
public interface SimpleResultView extends BaseView {
    void onSuccess(ValidateEntivity entivity);
    void onError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
