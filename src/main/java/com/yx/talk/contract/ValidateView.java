/*
 * Callbacks for a request answered with ValidateEntivity, where the success method also receives
 * an action String alongside the response.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface ValidateView extends BaseView {

    void onSuccess(ValidateEntivity validateEntivity, String action);

    void onError(ApiException e);

    @Override
    void hideLoading();

    @Override
    void showLoading();

}
