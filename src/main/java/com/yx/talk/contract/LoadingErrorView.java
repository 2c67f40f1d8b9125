/*
 * Minimal view with the loading toggles redeclared from BaseView and one onError for an
 * ApiException.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.http.exceptions.ApiException;

public interface LoadingErrorView extends BaseView {

    @Override
    void showLoading();

    @Override
    void hideLoading();

    void onError(ApiException e);

}
