/*
 * Callbacks for saving the privacy settings, with separate success and error methods plus loading
 * hooks redeclared from BaseView.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface PrivateSettingView extends BaseView{
    void onUpdatePrivateSuccess(ValidateEntivity validateEntivity);

    void onError(ApiException e);

    @Override
    void hideLoading();

    @Override
    void showLoading();
}
