package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Three success callbacks, OnSuccess, onValNum and onModifyPwd, share one onError, so failures
 * cannot be told apart by callback.
 */
public interface PwdView extends BaseView {
    void onError(ApiException e);
    void OnSuccess(ValidateEntivity entivity);
    void onValNum(ValidateEntivity entivity);
    void onModifyPwd(ValidateEntivity entivity);
}
