/*
 * Generic callbacks for any request answered with ValidateEntivity: one success method and one
 * error method.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface SimpleValidateView extends BaseView {

    void onSuccess(ValidateEntivity validateEntivity);

    void onError(ApiException e);

}
