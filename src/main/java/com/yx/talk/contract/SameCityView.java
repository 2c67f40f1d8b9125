package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.SameCityEntry;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * onSuccess and onClearSuccess report failure through one shared onError. The loading hooks are
 * redeclared from BaseView.
 */
public interface SameCityView extends BaseView {
    void onSuccess(SameCityEntry entity);
    void onError(ApiException e);
    void onClearSuccess(ValidateEntivity entity);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
