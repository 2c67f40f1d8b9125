package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Same onSuccess shape as ValidatePairView, with type and account strings, but no loading-hook
 * redeclarations.
 */
public interface ValidateRequestView extends BaseView {
    void onSuccess(ValidateEntivity entivity , String type, String account);
    void onError(ApiException e);
}
