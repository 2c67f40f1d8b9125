/*
 * Result callbacks with one success and one error method per chat setting (setTop, cancleTop,
 * setIgonre); successes carry the ValidateEntivity and errors the ApiException.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface ChatSettingView extends BaseView {
    void onSetTopSuccess(ValidateEntivity result);

    void onCancleTopSuccess(ValidateEntivity result);

    void onSetIgonreSuccess(ValidateEntivity result);

    void onSetTopError(ApiException e);

    void onCancleTopError(ApiException e);

    void onSetIgonreError(ApiException e);
}
