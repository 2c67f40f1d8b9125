package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * onSuccess carries an int index next to the ValidateEntivity, while failures arrive in onError
 * without any index.
 */
public interface ValidateIndexView  extends BaseView {
    void onSuccess(ValidateEntivity entivity,int index);
    void onError(ApiException e);
    @Override
    void showLoading();
    @Override
    void hideLoading();
}
