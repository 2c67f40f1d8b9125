package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.LoginEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * A minimal login view: one LoginEntivity success callback and one ApiException error callback.
 */
public interface LoginView extends BaseView {
    void onSuccess(LoginEntivity entivity);
    void onError(ApiException e);
}
