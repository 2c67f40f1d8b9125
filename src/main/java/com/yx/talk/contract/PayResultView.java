/*
 * Callbacks for a payment request: success with a ValidateEntivity, or an ApiException.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface PayResultView extends BaseView{

    void onError(ApiException e);

    void onSuccess(ValidateEntivity validateEntivity);
}
