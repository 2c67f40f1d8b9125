/*
 * Callbacks for two validation results, a number and an account, which share one ValidateEntivity
 * type and one error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface AccountValidateView extends BaseView{
    void onSuccessNum(ValidateEntivity data);
    void onSuccessAccount(ValidateEntivity data);
    void onError(ApiException e);
}
