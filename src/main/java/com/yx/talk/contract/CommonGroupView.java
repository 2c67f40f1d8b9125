/*
 * Receives the CommonGroupEntivity of a common-group request on success, or its ApiException on
 * error.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.CommonGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface CommonGroupView extends BaseView {
    void onSuccess(CommonGroupEntivity commonGroupEntivity);

    void onError(ApiException e);
}
