/*
 * Receives the outcome of updating privacy settings, a ValidateEntivity or an ApiException, with
 * loading hooks re-declared from BaseView.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface PrivacyView extends BaseView {
    @Override
    void showLoading();
    @Override
    void hideLoading();
    void onUpdatePrivateSettingSuccess(ValidateEntivity data);
    void onError(ApiException e);
}
