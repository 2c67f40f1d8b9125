package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Delivers a plain String on success or an ApiException on failure, plus the BaseView loading
 * hooks.
 */
public interface StringResultView   extends BaseView {
    void onSuccess(String s);
    void onError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
