/*
 * A minimal callback set: one ValidateEntivity success, one ApiException error and the loading
 * hooks re-declared from BaseView.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface ResultView extends BaseView {
    @Override
    void showLoading();
    @Override
    void hideLoading();
    void onSuccess(ValidateEntivity data);
    void onError(ApiException e);
}
