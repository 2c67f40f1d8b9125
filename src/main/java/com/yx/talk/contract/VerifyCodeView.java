/*
 * Two ValidateEntivity success callbacks, one for a code and one generic, share a single
 * ApiException error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface VerifyCodeView extends BaseView {
    void onCodeSuccess(ValidateEntivity data);
    void onSuccess(ValidateEntivity data);
    void onError(ApiException e);
}
