/*
 * Receives the result of adding a suggestion as a ValidateEntivity, or an ApiException.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface SuggestView extends BaseView {
    void onGetAddSuggestSuccess(ValidateEntivity result);
    void onError(ApiException e);
}
