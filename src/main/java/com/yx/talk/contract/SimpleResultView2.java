/*
 * Same two callbacks as ResultView2: ValidateEntivity on success and ApiException on error.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface SimpleResultView2 extends BaseView{
    void onSuccess(ValidateEntivity validateEntivity);

    void onError(ApiException e);
}
