/*
 * Callbacks for a mobile-change screen: each of its two requests, change mobile and verify,
 * reports through a success method taking a ValidateEntivity or an error method taking an
 * ApiException.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface ChangeMobileView extends BaseView {

    @Override
    void showLoading();

    @Override
    void hideLoading();

    void onGetChangeMobileSuccess(ValidateEntivity validateEntivity);

    void onGetChangeMobileError(ApiException e);

    void onGetVerifyMfSuccess(ValidateEntivity validateEntivity);

    void onGetVerifyMfError(ApiException e);
}
